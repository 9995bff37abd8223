/*
 * onCreateView prepares the window, with a transparent background, no title and no cancelling, and
 * fills the text from the ERROR argument. A key listener catches the back key when it is released,
 * passes it to backListener when one is set, and consumes it so the dialog stays open. onStart
 * then makes the window cover the whole screen.
 */
package com.jalvelix.baselib.widght.popupwindow;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jalvelix.baselib.databinding.DialogServersErrorBinding;

/**
 * Full-screen notice that the service is down, showing the text passed in the "ERROR" argument.
 * It cannot be cancelled: back is handed to the onBackListener, and the owner dismisses the popup
 * when the service answers again.
 */
public class ServersErrorPopup extends DialogFragment {

    /**
     * Key of the Bundle argument that holds the text; without arguments the layout keeps its own
     * text.
     */
    public static final String ERROR = "ERROR";

    private DialogServersErrorBinding mBind;
    private onBackListener backListener;

    public void setOnBackListener(onBackListener onBackListener) {
        this.backListener = onBackListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature has to come before the dialog's content is set, and DialogFragment sets
        // that content only after onCreateView returns.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        mBind = DialogServersErrorBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            mBind.tvContent.setText(getArguments().getString(ERROR));
        }
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            // Acting only on ACTION_UP means one press calls back() once; ACTION_DOWN returns
            // false, and setCancelable(false) keeps it from closing the dialog.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                if (backListener != null) {
                    backListener.back();
                }
                return true;
            }
            return false;
        });
        return mBind.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public interface onBackListener {
        void back();
    }
}
