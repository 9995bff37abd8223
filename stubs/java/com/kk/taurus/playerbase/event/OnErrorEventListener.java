// Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served): error events.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnErrorEventListener {
    void onErrorEvent(int eventCode, Bundle bundle);
}
