/*
 * A DialogFragment banner that explains a permission request. The caller stores the title and
 * content through the setters and then shows it. onCreateView copies the texts into the bound
 * layout, and onStart spreads the window across the top of the screen without dimming what lies
 * behind it.
 */
package com.jalvelix.baselib.utils.permission;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jalvelix.baselib.databinding.DialogGetPermissionExplainBinding;

/**
 * Says at the top of the screen why a permission is asked, while the system prompt shows. Set the
 * texts before show; the caller dismisses it when the request completes.
 */
public class PermissionExplainDialog extends DialogFragment {

    private String title;
    private String content;
    private DialogGetPermissionExplainBinding mBind;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Drops the dialog's title bar so only the bound layout shows.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mBind = DialogGetPermissionExplainBinding.inflate(inflater, container, false);
        // The texts are read only here, so setter calls made after the view exists do not change
        // what is shown.
        mBind.tvTitle.setText(title);
        mBind.tvContent.setText(content);
        return mBind.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window size and position are set each time the fragment starts, giving a full-width
        // banner pinned to the top.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        window.setAttributes(params);
        // A dim amount of zero leaves the screen behind at full brightness.
        window.setDimAmount(0);
    }
}
