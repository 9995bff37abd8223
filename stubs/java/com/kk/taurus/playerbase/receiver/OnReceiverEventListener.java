// Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served): events a receiver (cover) sends, and the request codes it sends to the player.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface OnReceiverEventListener {
    int REQUEST_PAUSE = -66001;
    int REQUEST_RESUME = -66003;
    /** The bundle carries the position in ms under "int_data". */
    int REQUEST_SEEK = -66005;

    void onReceiverEvent(int eventCode, Bundle bundle);
}
