/*
 * Full-screen viewer for a list of HopeImage items that arrive as a JSON string in the launching
 * Intent. open() packs the list and a few flags into extras, and init() reads them back with
 * defaults. init() then sets up a fragment-based ViewPager2, its slider indicator, an optional
 * seek-bar progress readout, a type badge and a delete icon. Paging keeps the seek bar and index
 * text in step. The inner PagerAdapter builds image pages whose long press opens a save popup,
 * which fetches the bitmap through Glide inside an Rx Observable and writes it to a randomly named
 * JPEG. The lifecycle hooks pause and release the video view and clear pending handler messages.
 */
package com.jalvelix.baselib.ui.hopephoto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.api.RxUtils;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.databinding.ActivityHopePhotoBinding;
import com.jalvelix.baselib.helper.OnViewClickListener;
import com.jalvelix.baselib.model.HopeImage;
import com.jalvelix.baselib.ui.hopephoto.adapter.HopePhotoPager2Adapter;
import com.jalvelix.baselib.ui.hopephoto.viewmodel.HopePhotoVM;
import com.jalvelix.baselib.utils.DimenUtils;
import com.jalvelix.baselib.utils.FileUtilsExKt;
import com.jalvelix.baselib.utils.GSON;
import com.jalvelix.baselib.utils.ImageLoaderUtil;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.MediaUtil;
import com.jalvelix.baselib.utils.StringUtils;
import com.jalvelix.baselib.widght.PhotoView.PhotoView;
import com.jalvelix.baselib.widght.PictureTimeView;
import com.jalvelix.baselib.widght.popupwindow.WebSavePopup;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.UUID;

public class HopePhotoActivity extends BaseActivity {

    /**
     * Intent extra keys. open() sets only IMAGE_LIST, IS_VIDEO, HOPE_IMAGE_TYPE and INDEX, so the
     * other keys take the defaults in init() unless a caller adds them itself.
     */
    public static String IMAGE_LIST = "IMAGE_LIST";
    public static String SHOW_TIME = "SHOW_TIME";
    public static String SHOW_SHARE = "SHOW_SHARE";
    public static String SHOW_NUMBER = "SHOW_NUMBER";
    public static String SHOW_PROGRESS = "SHOW_PROGRESS";
    public static String HOPE_IMAGE_TYPE = "HOPE_IMAGE_TYPE";
    public static String IS_VIDEO = "IS_VIDEO";
    public static String DELETE_STATUS = "DELETE_STATUS";
    public static String INDEX = "INDEX";

    ActivityHopePhotoBinding mBind;
    List<HopeImage> hopeImages;
    /**
     * Any non-zero value from DELETE_STATUS shows the delete icon and sets canShowDelete.
     */
    int deleteStatus = 0;
    boolean showPictureTime;
    boolean showNumber = true;
    boolean showProgress = false;
    int hopeImageType;
    boolean showShare;
    boolean isVideo;
    int index;
    HopePhotoPager2Adapter photoPager2Adapter;
    /**
     * Gates showDelete(true), so the delete icon can only reappear when the launching intent
     * allowed deletion.
     */
    private boolean canShowDelete = false;
    private HopePhotoVM mViewModel;

    public final int HIDE_BAR = 100;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on the UI thread and can touch views directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull final Message msg) {
            super.handleMessage(msg);
            if (msg.what == HIDE_BAR) {
                mBind.videoView.hideBar();
                mBind.ivBack.setVisibility(View.GONE);
                // The cast unboxes the view tag, so ivDelete and pictureTimeView must carry a
                // Boolean tag by the time HIDE_BAR arrives; a true tag means the view is hidden
                // along with the bars.
                if ((boolean) mBind.ivDelete.getTag()) {
                    mBind.ivDelete.setVisibility(View.GONE);
                }
                if ((boolean) mBind.pictureTimeView.getTag()) {
                    mBind.pictureTimeView.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public void viewBind() {
        mBind = ActivityHopePhotoBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and immersionBar then makes
        // the bar transparent so images reach the top edge.
        makeContentAppearBehindStatusBar();
        immersionBar.transparentStatusBar().init();
    }
    protected void makeContentAppearBehindStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
    @Override
    public int setContentLayout() {
        return 0;
    }

    /**
     * The list travels as one JSON String extra and is parsed back in init(). index is the
     * zero-based page to open first.
     */
    public static void open(Context context, List<HopeImage> list, int hopeImageType, boolean isVideo, int index) {
        Intent intent = new Intent(context, HopePhotoActivity.class);
        intent.putExtra(IMAGE_LIST, GSON.toJSONString(list));
        intent.putExtra(IS_VIDEO, isVideo);
        intent.putExtra(HOPE_IMAGE_TYPE, hopeImageType);
        intent.putExtra(INDEX, index);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        mViewModel = new ViewModelProvider(this).get(HopePhotoVM.class);
        LOG.i("HW","$$"+getIntent().getStringExtra(IMAGE_LIST));
        showPictureTime = getIntent().getBooleanExtra(SHOW_TIME, true);
        // The TypeToken keeps the generic element type, so GSON rebuilds HopeImage objects rather
        // than generic maps.
        hopeImages = GSON.fromJSONString(getIntent().getStringExtra(IMAGE_LIST), new TypeToken<List<HopeImage>>() {}.getType());
        showNumber = getIntent().getBooleanExtra(SHOW_NUMBER, true);
        showProgress = getIntent().getBooleanExtra(SHOW_PROGRESS, false);
        hopeImageType = getIntent().getIntExtra(HOPE_IMAGE_TYPE, 0);
        isVideo = getIntent().getBooleanExtra(IS_VIDEO, false);
        deleteStatus = getIntent().getIntExtra(DELETE_STATUS, 0);
        index = getIntent().getIntExtra(INDEX, 0);
        showShare = getIntent().getBooleanExtra(SHOW_SHARE, false);

        // Only types 1 and 2 set a badge image and make it visible; any other value leaves
        // ivHopeImageType as the layout defines it.
        mViewModel.setHopeImageType(hopeImageType);
        if (hopeImageType == 1) {
            mBind.ivHopeImageType.setVisibility(View.VISIBLE);
            mBind.ivHopeImageType.setImageResource(R.drawable.ic_hide_avatar);
        } else if (hopeImageType == 2) {
            mBind.ivHopeImageType.setVisibility(View.VISIBLE);
            mBind.ivHopeImageType.setImageResource(R.drawable.ic_is_shield);
        }

        canShowDelete = false;

        // The adapter creates fragments through the activity's fragment manager and lifecycle, so
        // pages follow this activity's state.
        photoPager2Adapter = new HopePhotoPager2Adapter(mActivity.getSupportFragmentManager(), getLifecycle());
        photoPager2Adapter.setDatas(hopeImages);
        mBind.viewPager2.setAdapter(photoPager2Adapter);
        mBind.viewFlowIndicator.setSliderWidth(DimenUtils.dip2px(mActivity, 8));
        mBind.viewFlowIndicator.setSliderHeight(DimenUtils.dip2px(mActivity, 2));

        // Hides the indicator for zero or one image; the showNumber check further down sets its
        // final visibility again.
        if (hopeImages.size() <= 1) {
            mBind.viewFlowIndicator.setVisibility(View.GONE);
        }
        mBind.viewFlowIndicator.setupWithViewPager(mBind.viewPager2);
        // Jumps without animation and before the callback is registered, so onPageSelected does
        // not run for the starting page; the showProgress block below fills the starting index
        // itself.
        mBind.viewPager2.setCurrentItem(index, false);
        mBind.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                // Positions are zero-based while the seek bar runs from 1 to size; on the third
                // page, position 2 gives progress 3 and text "3". This also runs when progressView
                // is hidden.
                mBind.progressSeekBar.setProgress(position + 1);
                mBind.tvProgressIndex.setText(position + 1 + "");
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                super.onPageScrollStateChanged(state);

            }
        });
        if (showNumber && hopeImages.size() > 1) {
            mBind.viewFlowIndicator.setVisibility(View.VISIBLE);
        } else {
            mBind.viewFlowIndicator.setVisibility(View.GONE);
        }
        // Example: 5 images opened at index 2 give max 5, count text "/5", index text "3" and
        // progress 3.
        if (showProgress && hopeImages.size() > 1) {
            mBind.progressView.setVisibility(View.VISIBLE);
            mBind.progressSeekBar.setMax(hopeImages.size());
            mBind.tvProgressCount.setText("/" + hopeImages.size());
            mBind.tvProgressIndex.setText("" + (index + 1));
            mBind.progressSeekBar.setProgress(index + 1);
        } else {
            mBind.progressView.setVisibility(View.GONE);
        }
        if (deleteStatus != 0) {
            mBind.ivDelete.setVisibility(View.VISIBLE);
            canShowDelete = true;
        } else {
            mBind.ivDelete.setVisibility(View.GONE);
        }

        mBind.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
    }

    public void bindHopeDesc(final int count, final int deleteStatus) {

    }

    /**
     * Showing needs canShowDelete from init(); hiding always applies.
     */
    public void showDelete(boolean isShow) {
        if (isShow) {
            if (canShowDelete)
                mBind.ivDelete.setVisibility(View.VISIBLE);
        } else {
            mBind.ivDelete.setVisibility(View.GONE);
        }
    }

    public void showBack(boolean isShow) {
        if (isShow) {
            mBind.ivBack.setVisibility(View.VISIBLE);
        } else {
            mBind.ivBack.setVisibility(View.GONE);
        }
    }

    /**
     * Builds each image page by hand: it inflates item_photo_image, shows the create date only
     * when it is not empty, and loads the path with a default placeholder and a not-found image.
     */
    class PhotoViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return hopeImages.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent and then added to the container; the page view itself is
            // the key object, which isViewFromObject matches by identity.
            View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_photo_image, null, false);
            container.addView(itemView);
            PhotoView imageView = itemView.findViewById(R.id.image);
            PictureTimeView pictureTimeView = itemView.findViewById(R.id.picture_time_view);

            pictureTimeView.setTime(hopeImages.get(position).getCreateDate());
            if (StringUtils.isNotEmpty(hopeImages.get(position).getCreateDate())) {
                pictureTimeView.setVisibility(View.VISIBLE);
            } else {
                pictureTimeView.setVisibility(View.GONE);
            }

            ImageLoaderUtil.load(mActivity, hopeImages.get(position).getPath(), imageView, R.drawable.ic_default_rect, R.drawable.ic_not_photo);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Returning false leaves the long press unconsumed while the save popup opens for this
            // page's path.
            imageView.setOnLongClickListener(v -> {
                showDownPicDialog(hopeImages.get(position).getPath());
                return false;
            });
            imageView.setZoomable(true);
            return itemView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page instead of
            // reusing existing views.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Applies only on devices where DimenUtils.isAllScreen() is true and the screen is taller than
     * 1920 px; bottomMargin is given in dp and converted to pixels, e.g. 20 dp becomes 60 px at
     * density 3.
     */
    public void setTimeMargin(int bottomMargin) {
        if (DimenUtils.isAllScreen() && getMScreenHeight() > 1920) {
            RelativeLayout.LayoutParams pictureTimeViewParms = (RelativeLayout.LayoutParams) mBind.pictureTimeView.getLayoutParams();
            pictureTimeViewParms.bottomMargin = DimenUtils.dip2px(mActivity.getApplicationContext(), bottomMargin);
        }
    }

    @Override
    public void initData() {


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops video playback whenever the activity leaves the foreground.
        mBind.videoView.pause();

    }

    @Override
    protected void onDestroy() {
        // Pauses music, releases the video view, then clears every queued message so no HIDE_BAR
        // reaches views after destruction; removeCallbacksAndMessages(null) also removes any other
        // callbacks.
        MediaUtil.pauseMusic(mActivity.getApplicationContext(), false);
        mBind.videoView.onRelealse();
        handler.removeMessages(HIDE_BAR);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Shows a save popup; when the tv_save item is clicked, it loads the image at path as a bitmap
     * and stores it as a JPEG.
     */
    public void showDownPicDialog(String path) {

        WebSavePopup webSavePopup = new WebSavePopup();
        webSavePopup.setOnclick(new OnViewClickListener() {
            @Override
            public void onViewClick(Object data, int type) {
                if (type == R.id.tv_save) {
                    //保存

                    try {
                        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                            // submit().get() blocks the calling thread until Glide has loaded and
                            // decoded the bitmap, and throws if loading fails, so a failure
                            // reaches the error consumer.
                            Bitmap bitmap = Glide.with(mActivity).asBitmap().load(path).submit().get();
                            // A random UUID name keeps repeated saves of the same image from
                            // overwriting each other.
                            String fileName = UUID.randomUUID() + ".jpg";
                            FileUtilsExKt.saveBitmapPhoto(bitmap, fileName, "保存成功");
                            // The emitted file name only reaches the subscriber's log line; errors
                            // raised inside the emitter go to the throwable consumer.
                            emitter.onNext(fileName);
                        })
                                .compose(RxUtils.observableToMain())
                                .subscribe(s -> {
                                    LOG.i("HW", "嗨嗨嗨嗨"+s);
                                }, throwable -> {
                                    throwable.printStackTrace();
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        // The popup is a fragment shown on the activity's fragment manager under the tag
        // "webSavePopup".
        webSavePopup.show(mActivity.getSupportFragmentManager(), "webSavePopup");
    }
}
