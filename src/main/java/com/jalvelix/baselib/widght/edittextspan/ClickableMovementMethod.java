/*
 * Routes touches on a TextView to RadiusDeleteSpan click areas. On a release, the touch point is
 * converted into the layout's coordinate space and tested against each span's rectangle, which the
 * span records during its last draw. The first span whose rectangle contains the point handles the
 * click and the event is consumed; any other touch goes to LinkMovementMethod.
 */
package com.jalvelix.baselib.widght.edittextspan;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 通过点击的点判断点击的是不是我们需要的span区域
 */
public class ClickableMovementMethod extends LinkMovementMethod {
    private static ClickableMovementMethod sInstance;

    /**
     * Creates one shared instance on the first call and returns it on every later call.
     */
    public static ClickableMovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new ClickableMovementMethod();
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {

            int selectionStart = widget.getSelectionStart();
            int selectionEnd = widget.getSelectionEnd();

            // On a press while a range is selected, the text is cleared and set again before hit
            // testing.
            if (selectionStart != selectionEnd) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_DOWN) {
                    CharSequence text = widget.getText();
                    widget.setText(null);
                    widget.setText(text);
                }
            }
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Removing total padding and adding scroll gives coordinates in the same space as the
            // x and baseline values a span receives in draw, which its ovalRect is built from.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            layout.getLineForVertical(y);
            RadiusDeleteSpan[] link = buffer.getSpans(0, buffer.length(), RadiusDeleteSpan.class);
            // Only ACTION_UP fires a click. Every span in the whole buffer is checked, and a span
            // not yet drawn has a null rectangle and is skipped.
            if (link != null && link.length > 0 && action == MotionEvent.ACTION_UP) {
                for (int i = 0; i < link.length; i++) {
                    if (link[i].getOvalRect() != null && link[i].getOvalRect().contains(x, y)) {
                        link[i].onClick(widget);
                        return true;
                    }
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
