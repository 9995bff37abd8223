// Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served): turns receiver requests (pause, resume, seek) into calls on the player.
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;

public class OnAssistPlayEventHandler {

    public void onAssistHandle(AssistPlay assist, int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnReceiverEventListener.REQUEST_PAUSE:
                assist.pause();
                break;
            case OnReceiverEventListener.REQUEST_RESUME:
                assist.resume();
                break;
            case OnReceiverEventListener.REQUEST_SEEK:
                if (bundle != null) {
                    assist.seekTo(bundle.getInt("int_data"));
                }
                break;
        }
    }
}
