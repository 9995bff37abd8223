/*
 * Drives a right-side drawer that holds a three-page ViewPager. Its last page plays a looping
 * guide audio, with a spinning center image, a countdown text and a ring progress. The constructor
 * finds the pager, the top image and the DrawerLayout in the activity, then init builds the pages,
 * wires up the pager and listens for the drawer closing. Play state is kept in three fields:
 * playStatus, TimeCount (track length in seconds) and mCurrentPlayTime (rotation position).
 * Tapping the center image cycles through start, pause and resume; bindView syncs the button icon
 * and the rotation to playStatus; closing the drawer resets everything to page one with the player
 * stopped.
 */
package com.jalvelix.baselib.ui.control;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.utils.DimenUtils;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.MusicPlayer;
import com.jalvelix.baselib.utils.Utils;
import com.jalvelix.baselib.widght.ColorfulRingProgressView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CpRightControl {
    BaseActivity mActivity;
    public ViewPager mViewPager;
    private List<View> mViewList;
    int layout_2 = R.layout.layout_main_right;
    ImageView ivRightTope;

    ImageView ivPlay;
    TextView tvTime;
    ColorfulRingProgressView progress;
    ImageView ivCenter;
    MusicPlayer musicPlayer;
    /**
     * Rotation position in milliseconds. pauseAnimation saves it and startAnimation restores it,
     * so the image resumes at the angle where it stopped.
     */
    long mCurrentPlayTime = 0;
    /**
     * Holds one of MusicPlayer's STOP, START or PASUE states. From STOP, the next tap loads the
     * URL; from PASUE, the next tap resumes.
     */
    int playStatus = MusicPlayer.PLAY_STATUS_STOP;

    /**
     * Track length in seconds. It stays 90 until the real length arrives from getAudioLength or
     * onPrepared.
     */
    int TimeCount = 90;
    ObjectAnimator rotateAnimation = null;
    DrawerLayout drawerLayout;

    public CpRightControl(BaseActivity mActivity) {
        this.mActivity = mActivity;
        // The ids are looked up in the activity, so its content view must already be set when this
        // object is constructed.
        mViewPager = (ViewPager) mActivity.findViewById(R.id.right_view_pager);
        ivRightTope = (ImageView) mActivity.findViewById(R.id.iv_right_top);
        drawerLayout = (DrawerLayout) mActivity.findViewById(R.id.drawer_layout);
        init();
    }

    public void init() {
        mViewList = new ArrayList<View>();
        // The pages are inflated once and kept in mViewList, and the adapter adds and removes
        // these same instances.
        View view1 = LayoutInflater.from(mActivity).inflate(R.layout.item_cp_right_one, null, false);
        View view2 = LayoutInflater.from(mActivity).inflate(R.layout.item_cp_right_two, null, false);
        View view3 = LayoutInflater.from(mActivity).inflate(R.layout.item_cp_right_three, null, false);
        mViewList.add(view1);
        mViewList.add(view2);
        mViewList.add(view3);


        // Only the third page holds the player controls.
        initPlayView(view3);
        ivRightTope.setImageResource(R.drawable.ic_cp_right_top);


        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asks the pager's grandparent not to intercept touches, so swipes reach the pager
                // rather than that ancestor. Returning false leaves normal touch handling to the
                // pager.
                mViewPager.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    LOG.i("Hw", "ddddddddddddddddddd  ACTION_DOWN");
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    LOG.i("Hw", "ddddddddddddddddddd ACTION_MOVE");
                }
                return false;
            }
        });
        mViewPager.setAdapter(new MyAdapter());
        // A limit of 3 keeps all three pages alive, so the player page is not removed while
        // swiping.
        mViewPager.setOffscreenPageLimit(3);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                LOG.i("Hw", "dddddd" + drawerView.getId() + "    " + R.id.ll_right);
                // Only the drawer with id ll_right resets the player; closing any other drawer
                // view is ignored.
                if (drawerView.getId() == R.id.ll_right) {
                    mViewPager.setCurrentItem(0);
                    tvTime.setText(Utils.secondToMinute(TimeCount));
                    // Setting STOP before bindView makes it show the play icon and pause the
                    // rotation. Resetting the rotation and mCurrentPlayTime afterwards makes the
                    // next play start from 0 degrees.
                    playStatus = MusicPlayer.PLAY_STATUS_STOP;
                    musicPlayer.stopPlayer();
                    bindView();
                    ivCenter.setRotation(0);
                    mCurrentPlayTime = 0;
                    tvTime.setText(Utils.secondToMinute(TimeCount));
                    progress.setPercent(100);
                    // The animator is dropped here, and startAnimation rebuilds it on the next
                    // play.
                    if (rotateAnimation != null) {
                        rotateAnimation.pause();
                        rotateAnimation.cancel();
                        rotateAnimation = null;
                    }
                }

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    public void onRelease() {
        musicPlayer.stopPlayer();
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

    private void initPlayView(View view) {
        ivPlay = view.findViewById(R.id.iv_play);
        tvTime = view.findViewById(R.id.tv_time);
        progress = view.findViewById(R.id.progress);
        ivCenter = view.findViewById(R.id.iv_center);
        tvTime.setText(Utils.secondToMinute(TimeCount));

        //异步获取时长时间
        Utils.getAudioLength("http://media.example/static/guide_audio.mp3", new Observer<Integer>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Integer integer) {
                // The length arrives in milliseconds and integer division drops the rest: for
                // example 125400 becomes 125 seconds, which is then shown through secondToMinute.
                TimeCount = integer / 1000;
                String secondToMinute = Utils.secondToMinute(TimeCount);
                tvTime.setText(secondToMinute);

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // checkPlay registers listeners on musicPlayer, so the player has to be created before it.
        initAnimation();
        musicPlayer = new MusicPlayer(mActivity);
        initListener();
        checkPlay();

        // When isAllScreenHeight is false, the time label gets a 50dp top margin.
        if (!DimenUtils.isAllScreenHeight()) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvTime.getLayoutParams();
            layoutParams.topMargin = DimenUtils.dip2px(mActivity, 50);
            tvTime.setLayoutParams(layoutParams);
        }


    }

    private void initListener() {
        ivCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap moves to the next state: playing pauses, stopped starts the URL from
                // the beginning, and paused resumes. bindView then updates the icon and the
                // rotation.
                if (playStatus == MusicPlayer.PLAY_STATUS_START) {
                    playStatus = MusicPlayer.PLAY_STATUS_PASUE;

                    musicPlayer.pause();
                } else {
                    if (playStatus == MusicPlayer.PLAY_STATUS_STOP) {
                        musicPlayer.playMicURL("http://media.example/static/guide_audio.mp3");
                    } else {
                        musicPlayer.reStart();
                    }
                    playStatus = MusicPlayer.PLAY_STATUS_START;

                }
                bindView();

            }
        });

    }

    public void checkPlay() {
        musicPlayer.setOnPreparedListener(new MusicPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Once the track is prepared, its real duration replaces TimeCount so the
                // countdown and the ring use the actual length. The screen is also kept on during
                // playback.
                TimeCount = (mediaPlayer.getDuration()) / 1000;
                tvTime.setText(Utils.secondToMinute(mediaPlayer.getDuration() / 1000));
                bindView();
                MusicPlayer.setKeepScreenOn(true, mActivity);
            }
        });

        musicPlayer.setOnCompletionListener(new MusicPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // 播放完成后从头循环播放
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
                musicPlayer.seekPlayProgress();
                MusicPlayer.setKeepScreenOn(true, mActivity);
            }

            @Override
            public void onStop(MediaPlayer mediaPlayer) {
                MusicPlayer.setKeepScreenOn(false, mActivity);
            }

            @Override
            public void onPlayProgressTime(MediaPlayer mediaPlayer, long millis) {
                // View updates are posted with runOnUiThread, so they always run on the main
                // thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvTime.setText(Utils.secondToMinute((int) (TimeCount - millis / 1000)));
                        // The ring shows the percent remaining. With TimeCount 120 and millis
                        // 30000, 30/120*100 = 25, so the ring shows 75 and the text shows 120 - 30
                        // = 90 seconds.
                        float currentPosition = 100 - millis / 1000f / (TimeCount) * 100;
                        progress.setPercent(currentPosition);

                    }
                });

            }
        });
    }

    public void bindView() {
        // The button shows the pause icon and the image spins while playing; otherwise it shows
        // the play icon and the rotation is paused.
        if (playStatus == MusicPlayer.PLAY_STATUS_START) {
            ivPlay.setImageResource(R.drawable.ic_cp_guide_pause);
            startAnimation();

        } else {
            ivPlay.setImageResource(R.drawable.ic_cp_guide_play);
            pauseAnimation();

        }
    }

    private void initAnimation() {
        // 设置图片的旋转动画
        rotateAnimation = ObjectAnimator.ofFloat(ivCenter, "rotation", 0f, 360f);
        // 设置动画的属性
        rotateAnimation.setDuration(6000);
        // 设置重复次数(无限循环)
        rotateAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        // 圈一圈: 线性
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    public void startAnimation() {
        if (rotateAnimation == null) {
            initAnimation();
        }
        // start begins at 0, then setCurrentPlayTime jumps to the saved position; for example,
        // 1500 ms puts the image at 1500/6000*360 = 90 degrees.
        rotateAnimation.start();
        rotateAnimation.setCurrentPlayTime(mCurrentPlayTime);
    }

    public void pauseAnimation() {
        if (rotateAnimation != null) {

            // The play time is saved before cancel so that startAnimation can continue from it. A
            // null animator leaves mCurrentPlayTime unchanged.
            mCurrentPlayTime = rotateAnimation.getCurrentPlayTime();
            rotateAnimation.cancel();
        }
    }

    /**
     * Serves the three pre-inflated pages, and wires each page's next and back buttons to jump to
     * the neighbouring page.
     */
    class MyAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            return mViewList.size();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View relativeLayout = mViewList.get(position);
            // Page 0 has only a next button, page 1 has both, and page 2 has only a back button.
            // The listeners are set again each time a page is instantiated.
            if (position == 0) {
                relativeLayout.findViewById(R.id.tv_right_next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(1);
                    }
                });
            } else if (position == 1) {
                relativeLayout.findViewById(R.id.tv_right_next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(2);
                    }
                });
                relativeLayout.findViewById(R.id.tv_left_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(0);
                    }
                });
            } else {
                relativeLayout.findViewById(R.id.tv_left_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(1);
                    }
                });

            }

            container.addView(relativeLayout);

            return relativeLayout;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page object is the view itself, so an identity check is enough.
            return arg0 == arg1;
        }

    }
}
