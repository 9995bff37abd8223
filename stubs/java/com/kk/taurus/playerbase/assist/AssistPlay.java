// Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served): the player side that receiver requests act on.
package com.kk.taurus.playerbase.assist;

public interface AssistPlay {
    void pause();

    void resume();

    void seekTo(int msc);
}
