package com.jalvelix.baselib.widght;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.databinding.DialogDownloadCustomBinding;

/**
 * Shows the progress of the APK download. Closing it does not stop the download, which goes on in
 * DownloadApkService.
 */
public class DownLoadDialog extends Dialog {
    private DialogDownloadCustomBinding mBind;

    public DownLoadDialog(Activity activity) {
        super(activity, R.style.HopeDialog);
        mBind = DialogDownloadCustomBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        mBind.dismiss.setOnClickListener(v -> dismiss());
    }

    /**
     * A forced update is not cancelable, so its close button is hidden as well.
     */
    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        mBind.dismiss.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes a percentage from 0 to 100.
     */
    public void setProgres(int progress) {
        mBind.customProgresbar.setCurrent(progress);
    }
}
