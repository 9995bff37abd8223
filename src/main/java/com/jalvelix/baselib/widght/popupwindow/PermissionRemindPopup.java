/*
 * A dialog that cannot be cancelled, explaining the permissions the app may request. It shows
 * tappable links to the service agreement and the privacy policy, each opened in WebViewActivity.
 * Both the ignore button and the agree button pass the tapped view's id to an optional
 * OnViewClickListener before dismissing. Only agree also stores "true" under
 * AppCache.SHOW_PERMISSION_INFO. The listener is cleared in onDestroyView.
 */
package com.jalvelix.baselib.widght.popupwindow;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.base.BaseApplication;
import com.jalvelix.baselib.database.AppCache;
import com.jalvelix.baselib.databinding.DialogPermissionRemindBinding;
import com.jalvelix.baselib.fragment.BaseDialogFragment;
import com.jalvelix.baselib.helper.OnViewClickListener;
import com.jalvelix.baselib.ui.WebViewActivity;
import com.jalvelix.baselib.utils.FontUtils;

public class PermissionRemindPopup extends BaseDialogFragment {
    int day = 1;
    DialogPermissionRemindBinding mBind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    OnViewClickListener onViewClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mBind=DialogPermissionRemindBinding.inflate(inflater,container,false);
        window.setWindowAnimations(R.style.PopupAnimationDown);
        setCancelable(false);//禁止后退，禁止点击外部消失，禁止back消失
        init();
        return mBind.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setFullScreen();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void init() {
        // The app name is read from string resources, so the top line always shows the app's
        // label.
        mBind.tvTop.setText("为提供安全优质的服务，"+ getResources().getString(R.string.app_name)+"可能会向您申请必要的权限，相关权限说明如下：");
        SpannableString spannableString=new SpannableString("您可阅读《服务协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。");
        // Searching from index 5 skips the first 《, which sits at index 4. This finds the 《 that
        // opens the privacy title, which is index 11 in this sentence.
        int startPrivacy=spannableString.toString().indexOf("《",5); //指定段开始数
        // Without LinkMovementMethod, taps on the ClickableSpans would never reach onClick and the
        // titles would only be styled text.
        mBind.tvBottom.setMovementMethod(LinkMovementMethod.getInstance());
        // The range 4 to 10 is hard-coded. Indices 4 through 9 are 《服务协议》 including both brackets,
        // so changing the sentence means changing these numbers and the colour span below.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.open(mActivity, Config.URL.APP_SERVE_URL,"服务协议");
            }
        }, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end is startPrivacy + 6 to cover the six characters of 《隐私政策》, which are indices 11
        // through 16 here.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.open(mActivity, Config.URL.APP_PRIVACY_URL,"隐私政策");
            }
        },startPrivacy, startPrivacy+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour spans use the same ranges as the click spans, so exactly the tappable titles
        // show in the primary colour.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity,R.color.primary_color)), 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity,R.color.primary_color)), startPrivacy, startPrivacy+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        FontUtils.setTypeface(mBind.tvBottom, FontUtils.getPF(BaseApplication.baseApplication));
        mBind.tvBottom.setText(spannableString);

        mBind.tvIgnore.setOnClickListener(view -> close(view));
        mBind.tvAgree.setOnClickListener(view -> agreen(view));
    }

    public void close(View view) {
        if (onViewClickListener != null) {
            // The view argument is passed as null. Callers tell the two buttons apart only by the
            // id.
            onViewClickListener.onViewClick(null,view.getId());
        }
        dismiss();
    }

    public void agreen(View view) {
        if (onViewClickListener != null) {
            onViewClickListener.onViewClick(null,view.getId());
        }
        // The flag is written only on agree, so ignoring leaves the cached value as it was.
        AppCache.setCache(AppCache.SHOW_PERMISSION_INFO,"true");
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once this runs, close and agreen no longer call back into the host.
        setOnViewClickListener(null);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
}
