/*
 * A bottom dialog that asks the user to open the system settings, with a settings button and a
 * close button. goSet first tries this app's own details page in system settings. If starting that
 * throws, it falls back to the general settings screen. In every case the dialog is dismissed
 * afterwards.
 */
package com.jalvelix.baselib.widght.popupwindow;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.databinding.DialogNotificationSetBinding;

public class NotificationSetPopup extends BaseBottomDialog {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    DialogNotificationSetBinding mBind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        // requestFeature has to run before the dialog's content is set, which is why it comes
        // ahead of inflation.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mBind=DialogNotificationSetBinding.inflate(inflater,container,false);
        window.setWindowAnimations(R.style.PopupAnimationDown);
        init();
        return  mBind.getRoot();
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
    /**
     * init is called from onCreateView, so mBind is already inflated when the listeners are
     * attached.
     */
    public void init(){
        mBind.tvSet.setOnClickListener(view -> goSet());
        mBind.ivClose.setOnClickListener(view -> close());

    }
    public void goSet(){
        try {
            Intent localIntent=new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The data URI is package:<this app's package name>, which tells the details-settings
            // screen which app to show.
            localIntent.setData(Uri.fromParts("package",mActivity.getPackageName(),null));
            startActivity(localIntent);
        }catch (Exception e){
            e.printStackTrace();
            try {
                Intent intent = new Intent("android.settings.SETTINGS");
                startActivity(intent);
            }catch (Exception eException){
                eException.printStackTrace();
            }
        }
        // Dismissed whether or not either settings screen opened.
        dismiss();
    }
    public void close(){
        dismiss();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
