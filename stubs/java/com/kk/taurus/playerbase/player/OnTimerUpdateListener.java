// Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served): progress updates (times in ms).
package com.kk.taurus.playerbase.player;

public interface OnTimerUpdateListener {
    void onTimerUpdate(int curr, int duration, int bufferPercentage);
}
