// Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served): the listener of group value updates.
package com.kk.taurus.playerbase.receiver;

public interface IReceiverGroup {

    interface OnGroupValueUpdateListener {
        /** Only updates of these keys reach onValueUpdate. */
        String[] filterKeys();

        void onValueUpdate(String key, Object value);
    }
}
