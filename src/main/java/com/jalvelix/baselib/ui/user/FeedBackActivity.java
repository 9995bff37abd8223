/*
 * Runs a user feedback chat screen: it pages the user's past feedback and replies into a list,
 * sends new text or one picked picture as a multipart request, and shows whether a newer app
 * version exists. initData starts the first load and pull-to-refresh repeats it, prepending older
 * records and using beginIndex, the number of rows held, as the next offset. Text goes out through
 * commit; a picture goes through chooseImage, the Matisse picker, onActivityResult, copy and the
 * compression callback; both paths end in addUserFeedback. Greeting rows built on the device are
 * inserted among server rows, and the shared Handler holds delayed work that onDestroy clears.
 */
package com.jalvelix.baselib.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvelix.baselib.BasicConfig;
import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.adapter.FeedBackAdapter;
import com.jalvelix.baselib.api.RetrofitUtils;
import com.jalvelix.baselib.api.RxUtils;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.databinding.ActivityFeedBackBinding;
import com.jalvelix.baselib.extend.TextViewExtendKt;
import com.jalvelix.baselib.helper.AppMessageManager;
import com.jalvelix.baselib.helper.CompressPictureTask;
import com.jalvelix.baselib.model.AppVersion;
import com.jalvelix.baselib.model.HopeImage;
import com.jalvelix.baselib.model.Page;
import com.jalvelix.baselib.model.User;
import com.jalvelix.baselib.model.UserFeedback;
import com.jalvelix.baselib.ui.AppExplainActivity;
import com.jalvelix.baselib.ui.LostPermissionActivity;
import com.jalvelix.baselib.ui.hopephoto.HopePhotoActivity;
import com.jalvelix.baselib.utils.ExternalStorageUtils;
import com.jalvelix.baselib.utils.GSON;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.MySubscriber;
import com.jalvelix.baselib.utils.StringUtils;
import com.jalvelix.baselib.utils.UpdateAppUtils;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.baselib.utils.Utils;
import com.jalvelix.baselib.utils.permission.PermissionCallback;
import com.jalvelix.baselib.utils.permission.PermissionExplainUtils;
import com.jalvelix.baselib.utils.permission.PermissionType;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 用户反馈界面
 *
 */

public class FeedBackActivity extends BaseActivity implements View.OnTouchListener, SwipeRefreshLayout.OnRefreshListener, UpdateAppUtils.CheckedAppVersionListener {
    String[] types = {" Bug反馈 ", "功能建议", "投诉" , "其他"};
    FeedBackAdapter feedBackAdapter;
    String content;
    ActivityFeedBackBinding mBind;
    UpdateAppUtils updateAppUtils;
    AppVersion appVersion;
    /**
     * Number of finished picture compressions in the current batch; runnableUi compares it with
     * imageCount and resets it to 0 once it submits.
     */
    int index;
    /**
     * Size of the latest picker result, set in onActivityResult before any compression starts.
     */
    int imageCount;
    /**
     * Becomes 1 once any page reports a positive total and is never set back to 0 in this class.
     */
    int alreadyBack;//是否已有反馈记录
    /**
     * getUserFeedBack and the send success path both set this to the adapter's current row count,
     * so the next page request skips that many records.
     */
    int  beginIndex;//从第几条开始  开始为零
    RotateAnimation rotateAnimation;
    /**
     * Running count of greeting rows inserted by getUserFeedBack; it only grows and is added to
     * the page size when scrolling after a refresh.
     */
    int adddadaSize;
    /**
     * True when the last page filled an empty list; it decides whether getUserFeedBack scrolls to
     * the end or to the edge of the prepended rows.
     */
    boolean isfirst;
    private TextView mBtnTempSex;
    /**
     * Starts this screen from any given context with a plain explicit intent.
     */
    public static void open(Context mActivity) {
        mActivity.startActivity(new Intent(mActivity, FeedBackActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Zeroed before super.onCreate, so the first page request asks for records from offset 0.
        beginIndex=0;
        super.onCreate(savedInstanceState);
    }
    @Override
    public void viewBind() {
     // The layout comes from view binding, which is why setContentLayout returns 0.
     mBind=ActivityFeedBackBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }
    Handler handler;
    @Override
    public void init() {
        immersionBar.titleBar(R.id.title_bar).transparentStatusBar().init();
        // Clearing both the in-memory counter and the stored count marks unread feedback as seen
        // as soon as the screen opens.
        AppMessageManager.notfeedBackCount=0;

        UserSession.setFeedBackCount(0);
        // Uses the looper of the thread that calls init; runnableUi and runnableSend are posted to
        // it, and onDestroy removes them.
        handler=new Handler();
        // Touches on the content area go to onTouch, which hides the keyboard.
        mBind.llContent.setOnTouchListener(this);
        mBind.swipeRefresh.setOnRefreshListener(this);
        mBind.recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        feedBackAdapter = new FeedBackAdapter(this);
        mBind.recycler.setAdapter(feedBackAdapter);
        mBind.feedbackContent.setHorizontallyScrolling(false);
        updateAppUtils = new UpdateAppUtils(this);
        // The receiver registered here is unregistered in onDestroy; version results arrive in
        // getVersion through the listener set next.
        updateAppUtils.registerVisionUpdateReceiver();
        updateAppUtils.setCheckedAppVersionListener(this);
        // Rotates the update icon about its centre from 0 to 360 degrees every 6000 ms, at
        // constant speed and repeating without end.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);

                // Screen height minus the bottom of the visible frame; with a 2340 px screen and a
                // visible bottom of 1500 this is 840, above the 200 px threshold, so the keyboard
                // counts as shown.
                int keypadHeight = getMScreenHeight() - rect.bottom;

                // 软键盘弹出时滚动到列表底部
                if (keypadHeight > 200) {
                   LOG.i("gggg",keypadHeight+"d");
                    mBind.recycler.smoothScrollToPosition( feedBackAdapter.getItemCount());
                }
            }

        });
        // A picture tap opens the photo viewer on a one-item list starting at index 0; audio taps
        // do nothing.
        feedBackAdapter.setMessageItemOnClickListener(new FeedBackAdapter.MessageItemOnClickListener() {
            @Override
            public void onPictureItemClick(View picture, String path) {
                List<HopeImage> list=new ArrayList<>();
                HopeImage hopeImage=new HopeImage();
                hopeImage.setPath(path);
                list.add(hopeImage);
               HopePhotoActivity.open(mActivity, list, 0, false, 0);
            }

            @Override
            public void onAudioItemClick(View Audio, String path, int index) {
            }
        });
        mBind.tvCheckedUpdate.setText(BasicConfig.getInstance().getVersionName());
        initListener();
    }
    int tempHeightDifference = -1;
    @Override
    public int setContentLayout() {
        return 0;
    }

    @Override
    public void initData() {
        // Loads the first feedback page, asks for the latest version, whose result comes back in
        // getVersion, and marks replies as read.
        getUserFeedBack();
        updateAppUtils.getVersion();
        getUserServer();
    }

    private void initListener() {
        mBind.tvSend.setOnClickListener(v -> commit());
        mBind.llQa.setOnClickListener(v -> {
            AppExplainActivity.open(mActivity, "");
        });
        mBind.llCheckedUpdate.setOnClickListener(v -> checkedUpdate());
        mBind.ivChooseImage.setOnClickListener(v -> {
            chooseImage();
        });

    }



    public void commit() {
            String text=mBind.feedbackContent.getText().toString();
            // Empty text only shows a toast; nothing is sent and the input is left as it is.
            if(text!=null&&!text.isEmpty()){
                addUserFeedback();
            }else {
                Toast.makeText(this,"内容不能为空哦！",Toast.LENGTH_SHORT).show();
            }


    }

    public void checkedUpdate() {
        try {
            // Shows the up-to-date message when no version has arrived yet or the server code is
            // not above the installed one; a non-numeric version makes parseInt throw, which is
            // caught, so the message is skipped.
            if (appVersion == null || Integer.parseInt(appVersion.getVersion()) <= Utils.getVersionCode(mActivity)) {
                showText("是最新版咯，下一版已在路上 ^_^");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs in every case, after the message check above.
        updateAppUtils.androidVersion(false);
    }
    public void chooseImage() {
        String[] permission = PermissionExplainUtils.choosePhotoPermission();
        // The picker opens only when every requested permission is granted; otherwise the same
        // permission list is handed to LostPermissionActivity.
        new PermissionExplainUtils(mActivity).checkPermission(mActivity, PermissionType.TYPE_FILE, permission, new PermissionCallback() {
            @Override
            public void permissionAccept(boolean allAllow) {
                if (allAllow) {
                    // 权限都通过的情况
                    intentImage();
                } else {
                    // 权限不通过的情况，跳转到专门放权限的activity
                    Intent intent = new Intent(mActivity, LostPermissionActivity.class);
                    intent.putExtra(Config.KEY.PERMISSION, permission);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * 将用户的反馈回复标记为已读
     */
    public void getUserServer() {
        // Without a user id no request is made.
        if (UserSession.getUser().getId() == null)
            return;
        // The response body is ignored; only the server-side effect of the call matters.
        RetrofitUtils.getInstance().getUserServer().readReply(UserSession.getUser().getId())
                .compose(RxUtils.observableToMain())
                .as(bindAutoDestroy())
                .subscribe(new MySubscriber<Object>(mActivity, "") {
                    @Override
                    public void onSuccess(Object o) {
                     }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touch is not consumed and the view still gets its normal handling.
        Utils.hideKeyboard(this);
        return false;
    }

    @Override
    public void onRefresh() {
        getUserFeedBack();
    }
    public void getUserFeedBack() {
      // Requests up to 20 records starting at beginIndex; onComplete and onError below stop the
      // refresh spinner.
      RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().getUserServer()
                .getUserFeedbacks(UserSession.getUser().getId(), beginIndex, 20), new MySubscriber<Page<UserFeedback>>(mActivity, "") {
            @Override
            public void onSuccess(Page<UserFeedback> page) {
                // Any positive total marks that the user has feedback, which later adds the
                // default reply row.
                if (page.getTotalCount() > 0){
                    alreadyBack = 1;
                }
                LOG.i("Hw",beginIndex+"beginIndex");
                if(feedBackAdapter.getDataList().size()==0){
                    // On an empty list the page is reversed and appended as a whole.
                    Collections.reverse(page.getDatas());
                    feedBackAdapter.addAll(page.getDatas());
                    isfirst=true;
                }else {
                    isfirst=false;
                    for (int i = 0; i < page.getDatas().size(); i++) {
                        // Inserting each item at index 0 also reverses the page: for page [a,b,c]
                        // the list starts c,b,a followed by the older content.
                        feedBackAdapter.getDataList().add(0, page.getDatas().get(i));
                        LOG.i("HW", page.getDatas().get(i).getInfo()+"%%%%%%"+feedBackAdapter.getDataList().size());
                    }
                    feedBackAdapter.notifyDataSetChanged();
                }
              // Counted after inserting but before the greeting rows below are added.
              beginIndex=feedBackAdapter.getDataList().size();
                // When the rows held equal the server total, every record has been loaded and the
                // greeting rows are added.
                if ( page.getTotalCount()==beginIndex) {
                 if (alreadyBack == 1) {
                     UserFeedback userFeedback = new UserFeedback();
                     userFeedback.setReplyUser(new User());
                     userFeedback.setInfo(getString(R.string.label_default_feedback_msg, UserSession.getUser().getNickName()));
                     // Index 1 is valid here because alreadyBack implies a positive total, so the
                     // list holds at least one row; [a,b] becomes [a,def,b].
                     feedBackAdapter.getDataList().add(1, userFeedback);
                     adddadaSize++;
                 }
                    UserFeedback userFeedback = new UserFeedback();
                    userFeedback.setReplyUser(new User());
                    userFeedback.setInfo("对" + getResources().getString(R.string.app_name) + "的功能有什么吐槽或者建议吗？有就大胆说吧，反馈时能配上截图最好拉~  每条建议和吐槽我们都会看，认真写的内容还会得到hope团队的人工回复 ，建议被采纳还有奖励哦(*╹▽╹*)");
                    // Inserted after the default reply, so that reply ends up at index 2:
                    // [a,def,b] becomes [welcome,a,def,b].
                    feedBackAdapter.getDataList().add(0, userFeedback);
                    adddadaSize++;
                    feedBackAdapter.notifyDataSetChanged();
                }
                if (isfirst) {
                    // Scrolls to the newest rows at the end after the first load.
                    mBind.recycler.smoothScrollToPosition(feedBackAdapter.getItemCount());
                }else {
                    mBind.recycler.post(new Runnable(){
                        @Override
                        public void run() {
                            // Aims just below the prepended rows; a page of 20 with 2 greeting
                            // rows counted gives position 22.
                            int position= page.getDatas().size()+adddadaSize;
                            mBind.recycler.smoothScrollToPosition(position);
                        }
                    });

                }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        mBind.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        mBind.swipeRefresh.setRefreshing(false);
    }
});
    }

    @Override
    public void getVersion(AppVersion appVersion) {

        try {
            this.appVersion = appVersion;
            LOG.i("HW", GSON.toJSONString(appVersion) + "    " + Utils.getVersionCode(mActivity));
            // A newer server code highlights the label, swaps the icon and starts the rotation;
            // parse errors are caught and leave the label unchanged.
            if (Integer.parseInt(appVersion.getVersion()) > Utils.getVersionCode(mActivity)) {
                TextViewExtendKt.setColor(mBind.tvCheckedUpdate,R.color.primary_color);
                mBind.tvCheckedUpdate.setText("发现新版");
                mBind.ivCheckedUpdate.setImageResource(R.drawable.ic_feed_back_ver_y);
                mBind.ivCheckedUpdate.setAnimation(rotateAnimation);
                mBind.ivCheckedUpdate.animate().start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void intentImage() {
        // Opens the picker for one image with the camera off and originals allowed up to size 10;
        // the result comes back in onActivityResult under request code 10043.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(false)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, mActivity.getPackageName() + ".fileprovider"))
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showSingleMediaType(true)
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(
                            List<Uri> uriList, List<String> pathList) {
                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                    }
                })
                .originalEnable(true)
                .maxOriginalSize(10)
                .setOnCheckedListener(new OnCheckedListener() {
                    @Override
                    public void onCheck(boolean isChecked) {
                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                    }
                })
                .forResult(10043);
    }
    public void addUserFeedback() {
        // Picks up compressed images left in the cache folder by copy.
        List<HopeImage> list=getImage(false);
        Map<String, RequestBody> imageNameMap = new HashMap<>();
        String tip="发送中";
        for(int i=0;i<list.size();i++){
            File file = new File(list.get(i).getPath());
            RequestBody requestFileImageOne = RequestBody.create(MediaType.parse("image/*"), file);
            // The key embeds a filename clause; for temp_self.jpeg at i = 0 it is
            // img1";filename="temp_self.jpeg.
            imageNameMap.put("img" + (i+1) + "\";filename=\"" + file.getName(), requestFileImageOne);
            tip="上传中...";
        }
        LOG.i("Hw",    "sizeZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ" + imageNameMap.size());
        // Text is sent only when no image was found; with an image only the picture, userId and
        // versionName are sent and the input keeps its text.
        if (imageNameMap.size() == 0) {
          content = mBind.feedbackContent.getText().toString();
            RequestBody requestInfo = RequestBody.create(MediaType.parse("text/plain"), content);
            imageNameMap.put("info", requestInfo);
            // The input is cleared at once; content keeps the text so onError can put it back.
            mBind.feedbackContent.setText("");
        }
        RequestBody requestUserId = RequestBody.create(MediaType.parse("text/plain"), UserSession.getUser().getId());
        imageNameMap.put("userId", requestUserId);
        RequestBody requestBodyVersion = RequestBody.create(MediaType.parse("text/plain"), BasicConfig.getInstance().getVersionName());
        imageNameMap.put("versionName", requestBodyVersion);
        // The tip reads as uploading when an image is attached and as sending otherwise.
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().getUserServer().addUserFeedbackV2(imageNameMap),
                new MySubscriber<List<UserFeedback>>(mActivity, tip) {
                    @Override
                    public void onSuccess(List<UserFeedback> result) {
                        // Cleared on success, so a later error does not restore old text.
                        content = null;
                        feedBackAdapter.addAll(result);
                        // As on the paging path, beginIndex is the number of items held.
                        beginIndex = feedBackAdapter.getDataList().size();
                        // Deletes the sent images from the cache so the next send does not attach
                        // them again.
                        getImage(true);
                     mBind.recycler.smoothScrollToPosition(feedBackAdapter.getItemCount());
                        // When the list is still short after a send, the default reply row is
                        // added 2 seconds later.
                        if (feedBackAdapter.getDataList().size() <= 2) {
                            handler.postDelayed(runnableSend, 2000);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (content != null)
                            mBind.feedbackContent.setText(content);
                    }
                });
}
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 10043 matches the code passed to forResult in intentImage; other codes and cancelled
            // picks are ignored.
            if (requestCode == 10043) {
                //拿到图片路径
                List<String> resultPaths = Matisse.obtainPathResult(data);
                if (resultPaths.size() > 0) {
                    LOG.i("HW", requestCode + "takephoto" + resultCode + resultPaths);
                    // Stored before copy so runnableUi knows how many compressions to wait for.
                    imageCount=resultPaths.size();
                    copy(resultPaths);
                }
            }
        }

    }
    public String getPhotoPath() {
        File file = ExternalStorageUtils.getTempCacheDir(mActivity);
        // Every pick writes to the same file name, so a new compressed image replaces the last
        // one.
        return file.getAbsolutePath() + "/temp_self.jpeg";
    }

    public String getCachePath() {
        File file = ExternalStorageUtils.getTempCacheDir(mActivity);
        return file.getAbsolutePath();
    }

    /**
     * Adds the default reply row: at index 2 when at least two rows exist, so [a,b,c] becomes
     * [a,b,def,c]; otherwise at the end.
     */
    Runnable runnableSend = new Runnable() {
        @Override
        public void run() {
            UserFeedback userFeedback = new UserFeedback();
            userFeedback.setReplyUser(new User());
            userFeedback.setInfo(getString(R.string.label_default_feedback_msg, UserSession.getUser().getNickName()));
            if(feedBackAdapter.getDataList().size()>=2) {
                feedBackAdapter.getDataList().add(2, userFeedback);
            }else {
                feedBackAdapter.getDataList().add(userFeedback);
            }
            feedBackAdapter.notifyDataSetChanged();

        }
    };
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            // 所有图片压缩完成后再提交反馈
            if(index==imageCount){
                addUserFeedback();
               index=0;
            }
        }
    };
    /**
     * Compresses each non-empty picked path into the cache folder; a failure for one path is
     * printed and the loop continues.
     */
    public void copy(List<String> resultPathBean) {
        for (int i = 0; i < resultPathBean.size(); i++) {
            String path = resultPathBean.get(i);
            if (StringUtils.isNotEmpty(path)) {
                path.substring(Math.max(path.lastIndexOf("."), 0));

              // Same target for every path, as getPhotoPath returns a fixed name.
              String targetPath = getPhotoPath();
                File file = new File(path);
                LOG.i("HW",targetPath);
                try {
                    writeFileData(file,targetPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Runs CompressPictureTask on one path; onSaved counts the result and queues the check that
     * may submit feedback.
     */
    public void writeFileData(File file, String target) {
        List<String> files = new ArrayList<>();
        files.add(file.getAbsolutePath());
        new CompressPictureTask(this, target, new CompressPictureTask.OnPictureSaveListener() {
            @Override
            public void onSaved(List<String> savePaths) {
                if (handler != null) {
                    // The check is queued on the handler and runs later, while index is raised
                    // right after posting.
                    handler.post(runnableUi);
                }
                   index++;
            }
        }).execute(files);
    }
  /**
   * Lists files in the temp cache folder whose names contain self; with isDelete true it deletes
   * them instead and returns an empty list.
   */
  public List<HopeImage> getImage(boolean isDelete){
      List<HopeImage> list_path = new ArrayList<>();
      File dir = ExternalStorageUtils.getTempCacheDir(this);
      File[] files = dir.listFiles();
      // listFiles returns null when the folder cannot be read, which yields an empty list.
      if (files != null) {
          for (File file : files) {
              // The nested if has no braces, so both branches apply only to matching files; other
              // files are skipped.
              if (file.isFile() && file.getName().contains("self"))
                  if (isDelete) {
                      file.delete();
                  } else {
                     HopeImage hopeImage = new HopeImage();
                     hopeImage.setPath(file.getAbsolutePath());
                     list_path.add(hopeImage);
                  }
          }
      }
    return list_path;
  }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handler!=null){
            // Removes pending runnableSend and runnableUi posts so they do not touch the adapter
            // or views after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        // Matches the registration made in init.
        updateAppUtils.unregisterReceiver();
    }
}
