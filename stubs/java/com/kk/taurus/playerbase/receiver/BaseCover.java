// Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served): a cover, a view laid over a
// player. It is bound while its view is attached to a window, keeps a GroupValue, passes its requests
// (pause, resume, seek, own events) to the OnReceiverEventListener set on it, and, when it implements
// OnTouchGestureListener, gets the gestures made on its view.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;

/**
 * The constructor calls onCreateCoverView before a subclass's own field initializers have run, so
 * that method can't rely on them. Bind comes before the attached hook and unbind after the
 * detached hook, and a cover that is never attached is never bound. The gesture hook replaces any
 * touch listener on the view, and it sends onEndGesture on each up or cancel even when the
 * detector did not handle the event.
 */
public abstract class BaseCover implements OnPlayerEventListener, OnErrorEventListener {

    private final View mView;
    private final GroupValue mGroupValue = new GroupValue();
    private OnReceiverEventListener mOnReceiverEventListener;

    public BaseCover(Context context) {
        mView = onCreateCoverView(context);
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onReceiverBind();
                onCoverAttachedToWindow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onCoverDetachedToWindow();
                onReceiverUnBind();
            }
        });
        if (this instanceof OnTouchGestureListener) {
            listenToGestures(context, (OnTouchGestureListener) this);
        }
    }

    protected abstract View onCreateCoverView(Context context);

    public abstract int getCoverLevel();

    public abstract void onReceiverEvent(int eventCode, Bundle bundle);

    public void onReceiverBind() {
    }

    public void onReceiverUnBind() {
    }

    protected void onCoverAttachedToWindow() {
    }

    protected void onCoverDetachedToWindow() {
    }

    /** Answers an event addressed to this cover alone; null when it has nothing to return. */
    public Bundle onPrivateEvent(int eventCode, Bundle bundle) {
        return null;
    }

    public View getView() {
        return mView;
    }

    public Object getTag() {
        return getClass().getSimpleName();
    }

    public GroupValue getGroupValue() {
        return mGroupValue;
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        mOnReceiverEventListener = listener;
    }

    protected void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (mOnReceiverEventListener != null) {
            mOnReceiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    protected void requestPause(Bundle bundle) {
        notifyReceiverEvent(OnReceiverEventListener.REQUEST_PAUSE, bundle);
    }

    protected void requestResume(Bundle bundle) {
        notifyReceiverEvent(OnReceiverEventListener.REQUEST_RESUME, bundle);
    }

    protected void requestSeek(Bundle bundle) {
        notifyReceiverEvent(OnReceiverEventListener.REQUEST_SEEK, bundle);
    }

    /** Covers of the low band (levels 0 to 31) lie under the others. */
    protected int levelLow(int priority) {
        return Math.max(0, Math.min(31, priority));
    }

    private void listenToGestures(Context context, OnTouchGestureListener listener) {
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                listener.onDown(e);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                listener.onSingleTapConfirmed(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                listener.onDoubleTap(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                listener.onLongPress(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                listener.onScroll(e1, e2, distanceX, distanceY);
                return true;
            }
        });
        mView.setOnTouchListener((v, event) -> {
            boolean handled = detector.onTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                listener.onEndGesture();
            }
            return handled;
        });
    }
}
