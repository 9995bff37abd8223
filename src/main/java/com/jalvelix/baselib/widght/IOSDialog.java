/*
 * An alert Dialog built entirely in code. The constructor calls initView, which makes the card
 * with the title, the message, a separator and a row of buttons, and keeps each view in a field.
 * The public setters then write into those views. Both button setters go through bindButton, which
 * shows the button, wires a click that runs the listener and then dismisses, and works out again
 * whether the divider between the buttons shows.
 */
package com.jalvelix.baselib.widght;

import static com.jalvelix.baselib.extend.IntExtendKt.dpToPx;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalvelix.baselib.R;

/**
 * Alert in the iOS style: a white rounded card with a title, a message and up to two buttons in a
 * row, the negative one on the left. The views are built in the constructor, so the setters can
 * be called before show(). A button stays hidden until its setter gives it a text.
 */
public class IOSDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView btnNegative;
    private TextView btnPositive;
    private View buttonDivider;

    public IOSDialog(@NonNull Context context) {
        super(context, R.style.HopeDialog);
        // initView runs here, so every field is set before any setter can be called. The card's
        // width is dpToPx(270) and its height wraps its content.
        setContentView(initView(), new ViewGroup.LayoutParams(dpToPx(270), ViewGroup.LayoutParams.WRAP_CONTENT));
        // HopeDialog leaves the screen undimmed; an alert dims what is behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The dim amount runs from 0 (no dimming) to 1 (fully dark).
        getWindow().setDimAmount(0.4f);
    }

    private View initView() {
        Context context = getContext();
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        // A GradientDrawable gives the white background its rounded corners without a drawable
        // resource.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dpToPx(12));
        card.setBackground(background);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        // The title has no bottom padding, so the gap between title and message comes from the
        // message's top padding.
        tvTitle.setPadding(dpToPx(16), dpToPx(20), dpToPx(16), 0);
        card.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvMessage = new TextView(context);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMessage.setTextColor(Color.parseColor("#333333"));
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(20));
        card.addView(tvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // A height of 1 is one raw pixel, not dp, so the separator stays a hairline on every
        // density.
        card.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnNegative = createButton(context);
        // Each button has width 0 and weight 1, so the two split the row equally whatever their
        // text. A GONE button takes no share, which leaves the whole row to the other button.
        buttons.addView(btnNegative, new LinearLayout.LayoutParams(0, dpToPx(44), 1f));
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // The divider starts hidden; only bindButton turns it on, once both buttons are visible.
        buttonDivider.setVisibility(View.GONE);
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        btnPositive = createButton(context);
        btnPositive.setTypeface(Typeface.DEFAULT_BOLD);
        buttons.addView(btnPositive, new LinearLayout.LayoutParams(0, dpToPx(44), 1f));
        card.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return card;
    }

    private TextView createButton(Context context) {
        TextView button = new TextView(context);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        button.setTextColor(Color.parseColor("#007AFF"));
        button.setGravity(Gravity.CENTER);
        // Buttons start GONE, so when no button setter is called the row takes no height and only
        // the separator shows above it.
        button.setVisibility(View.GONE);
        return button;
    }

    public void setmTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    /**
     * GONE removes the title from the layout. The message then sits at the top with its own top
     * padding.
     */
    public void setTitleVisible(boolean visible) {
        tvTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        bindButton(btnPositive, text, listener, DialogInterface.BUTTON_POSITIVE);
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        bindButton(btnNegative, text, listener, DialogInterface.BUTTON_NEGATIVE);
    }

    /**
     * The listener runs first, then the dialog closes. The divider shows only when both buttons
     * are there.
     */
    private void bindButton(TextView button, String text, DialogInterface.OnClickListener listener, int which) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // Calling the same setter again replaces the text and the listener. A click always
        // dismisses, even when the listener is null.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(IOSDialog.this, which);
            }
            dismiss();
        });
        // This check runs after the button is made visible, so the second button setter, whichever
        // it is, turns the divider on.
        boolean both = btnPositive.getVisibility() == View.VISIBLE && btnNegative.getVisibility() == View.VISIBLE;
        buttonDivider.setVisibility(both ? View.VISIBLE : View.GONE);
    }
}
