/*
 * A full-screen, undimmed dialog that deletes the current account in two steps. Tapping the sure
 * button opens a second HopeDialog that warns the action cannot be undone. Only that dialog's
 * confirm button sends the write-off request, which carries the user id and a SHA-1 signature
 * built from it. On success the session is cleared, the tracked activities are finished, the app's
 * photo and voice folders are emptied and the host activity closes. On failure a toast is shown
 * and nothing local is touched.
 */
package com.jalvelix.baselib.widght.popupwindow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.api.RetrofitUtils;
import com.jalvelix.baselib.api.RxUtils;
import com.jalvelix.baselib.databinding.DialogLoginOutUserBinding;
import com.jalvelix.baselib.fragment.BaseDialogFragment;
import com.jalvelix.baselib.utils.ExternalStorageUtils;
import com.jalvelix.baselib.utils.MySubscriber;
import com.jalvelix.baselib.utils.SecurityUtil;
import com.jalvelix.baselib.utils.ToastUtils;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.baselib.widght.HopeDialog;

import java.util.HashMap;
import java.util.Map;

public class LoginOutUserPopup extends BaseDialogFragment {
    DialogLoginOutUserBinding mBind;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in mBind so the click handlers and bindData can reach the same views
        // after this method returns.
        mBind=DialogLoginOutUserBinding.inflate(inflater,container,false);
        getDialog().getWindow().setWindowAnimations(R.style.popupDialogAnimation);
        mBind.tvSure.setOnClickListener(view -> {
            LoginOut();
        });
        mBind.tvThink.setOnClickListener(view -> dismiss());
        bindData();
        return mBind.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        fullscreen();
        TranslucentStatusBar();
        // A dim amount of 0 leaves the screen behind the dialog at full brightness.
        setDimAmount(0);
    }
    public void   LoginOut(){
        HopeDialog hopeDialog=new HopeDialog(mActivity);
        hopeDialog.setTitle("提示");
        hopeDialog.setContent("这是个不可逆操作：内容将永远丢失，没办法找回的哦！");
        hopeDialog.setExitText("我再想想");
        hopeDialog.setSureText("确定注销");
        // Only the sure button acts; the exit button just lets HopeDialog close.
        hopeDialog.setOnclickListener(new HopeDialog.OnclickListener() {
            @Override
            public void OnClickSure() {
                loginOutUser();
            }

            @Override
            public void OnClickExit() {

            }
        });
        hopeDialog.show();
    }
    public void loginOutUser(){
        // When no user is logged in, the id falls back to "0", so the request and its signature
        // are still built rather than failing on a null user.
        String userId="0";
        if (UserSession.getUser()!=null){
            userId=UserSession.getUser().getId();
        }
        // The signature is the SHA-1 of "key=…&userId=<id>", so the userId put in the map must be
        // the same value hashed here.
        String sign= SecurityUtil.SHA1("key=SIGN_KEY_PLACEHOLDER&" + "userId=" + userId);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("signature", sign);
        // MySubscriber is given the activity and a progress text. onSuccess ignores the response
        // body and goes straight to the local cleanup.
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().getUserServer().writeOff(map), new MySubscriber<Object>(mActivity,"正在注销") {
            @Override
            public void onSuccess(Object result) {
            LoginOutSuccess();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.getInstance().show("注销失败");
            }
        });
    }
    public void LoginOutSuccess(){
        // The steps run in order: clear the session, finish the activity list, empty both media
        // folders, then finish this fragment's host activity.
        UserSession.clean();
        mActivity.finishActivityList();
        ExternalStorageUtils.deleteChild(ExternalStorageUtils.getAppPhotoDir(mActivity));
        ExternalStorageUtils.deleteChild(ExternalStorageUtils.getAppVoiceDir(mActivity));
        mActivity.finish();
    }
    public void bindData(){

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
