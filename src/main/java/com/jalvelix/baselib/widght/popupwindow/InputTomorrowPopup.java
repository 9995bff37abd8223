/*
 * Shows a bottom input dialog where the user types a short entry (a task, a request for the other
 * person, a QQ number, an email, a proof link or a study category) and passes the text to a
 * registered OnViewClickListener. The TYPE_ value read from the arguments in init decides the
 * hints, tip texts, character limit and whether the repeat toggle row is shown. submit checks the
 * text, then closes the dialog for the update types, or for the add types plays a fly-up echo and
 * clears the field so more entries can be added. Keyboard changes set showkeyboar and shift the
 * input panel, and onDestroyView removes the listeners and animations.
 */
package com.jalvelix.baselib.widght.popupwindow;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.databinding.DialogCpTomorrowInputBinding;
import com.jalvelix.baselib.fragment.BaseDialogFragment;
import com.jalvelix.baselib.helper.OnViewClickListener;
import com.jalvelix.baselib.utils.DimenUtils;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.StringUtils;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.baselib.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;

import java.util.Random;

/**
 * 输入内容
 * 设置任务和添加任务的弹窗
 */

public class InputTomorrowPopup extends BaseDialogFragment {
    /**
     * Mode codes read from the Config.KEY.TYPE argument; init and submit compare type against them
     * to pick texts, limits and the close-or-stay behaviour.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_ADD_HE = 1;
    public static final int TYPE_UPDATE = 2;
    public static final int TYPE_ADD_QQ = 3;
    public static final int TYPE_ADD_EMAIL = 4;
    public static final int TYPE_ADD_PROOF = 5;
    public static final int TYPE_UPDATE_PROOF = 6;
    public static final int TYPE_UPDATE_HE = 7;
    public static final int TYPE_ADD_STUDY_TYPE = 8;
    /**
     * Stays TYPE_ADD when no arguments bundle is given, so the default task-adding layout is used.
     */
    int type = TYPE_ADD;
    boolean isToday;
    boolean isAuto = false;
    boolean hideTop;
    boolean showAuto = true;
    /**
     * Last keyboard height seen by the decor-view listener; a callback is only raised when the new
     * height differs from it.
     */
    int jpHeight = 0;
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    TranslateAnimation translateAnimation;
    /**
     * Space in clInput below the repeat row (or below the divider line when that row is hidden),
     * measured once after the first layout and used as the offset base in OnKeyboard.
     */
    int bottomHeight;
    DialogCpTomorrowInputBinding mBind;
    ImmersionBar immersionBar;
    /**
     * True while the keyboard is judged open; topClick reads it to choose between acting on the
     * keyboard and dismissing.
     */
    boolean showkeyboar;
    /**
     * Character limit for submit and the counter label; -1 means no limit and hides the counter.
     */
    private int maxLength = 40;
    private OnViewClickListener viewClickListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public void onStart() {
        super.onStart();
        // Dims the activity behind the dialog to 60% through the base class, then applies its
        // fullscreen setup on every start.
        setDimAmount(0.6f);
        fullscreen();
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show; the no-title feature
        // has to be requested before the dialog's content is installed, so it comes before the
        // binding is returned.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mBind = DialogCpTomorrowInputBinding.inflate(inflater, container, false);
        immersionBar = ImmersionBar.with(this);
        // ImmersionBar pans the window for the keyboard and reports changes; heights of 200 px or
        // less count as closed, and when open the panel is lifted by exactly the repeat row's
        // height.
        immersionBar
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        LOG.i("HW","isPopup" + isPopup +"   " + bottomHeight+"     "+keyboardHeight);
                        if (isPopup && keyboardHeight > 200) {
                            showkeyboar = true;
                            if (!hideTop) {
                                mBind.tvGuess.animate().alpha(0).setDuration(200).start();
                                mBind.tvHappen.animate().alpha(0).setDuration(200).start();
                            }
                            mBind.clInput.animate().translationY(-mBind.llEvery.getHeight()).setDuration(100).start();
                        } else {
                            showkeyboar = false;
                            // Zero duration snaps the panel back at once when the keyboard goes
                            // away.
                            mBind.clInput.animate().translationY(0).setDuration(0).start();
                        }
                    }
                })
                .init();
        // The keyboard's send key runs the same submit as the button, passing ivSubmit so the
        // listener receives the same view id either way.
        mBind.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LOG.i("HW","ddddddddddd" + actionId);
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    LOG.i("HW","ddddddddddd");
                    submit(mBind.ivSubmit);
                    return true;
                }
                return false;
            }
        });
        // Starts from the default limit of 40; the watcher reads maxLength on each edit, so a
        // limit changed later in init shows from the next change on.
        mBind.tvCount.setText("0/" + maxLength);
        mBind.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBind.tvCount.setText(s.length() + "/" + maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Drop-down animation on show; onDestroyView sets it back to 0.
        getDialog().getWindow().setWindowAnimations(R.style.PopupAnimationDown);
        return mBind.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs here because it needs both the inflated binding and the arguments.
        init();
        // Runs once after the first layout (the listener removes itself) so the heights are real.
        // Example: clInput 900 px tall with the repeat row's bottom at 600 gives bottomHeight 300.
        mBind.clInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBind.clInput.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mBind.llEvery.getVisibility() == View.VISIBLE) {
                    bottomHeight = mBind.clInput.getHeight() - mBind.llEvery.getBottom();
                } else {
                    bottomHeight = mBind.clInput.getHeight() - mBind.line.getBottom();
                }
            }
        });
    }

    /**
     * Reads the arguments, lays out the views for the chosen type, then wires the click listeners.
     * The first branch chain only runs when arguments exist; the second always runs on type.
     */
    public void init() {
        Bundle argument = getArguments();
        String cs = "";
        if (null != argument) {
            type = argument.getInt(Config.KEY.TYPE);
            isToday = argument.getBoolean("IS_TODAY", false);
            isAuto = argument.getBoolean("IS_AUTO", false);
            showAuto = argument.getBoolean("SHOW_AUTO", true);
            cs = argument.getString("CONTENT", "");
            // Called after the flags are read, since it shows or hides the repeat row from type,
            // showAuto, isToday and isAuto.
            bindEvery();
            if (type == TYPE_ADD) {
                mBind.tvGuess.setVisibility(View.GONE);
                mBind.tvHappen.setVisibility(View.GONE);
            } else if (type == TYPE_ADD_HE) {
                mBind.tvGuess.setVisibility(View.VISIBLE);
                mBind.tvHappen.setVisibility(View.VISIBLE);
                mBind.tvGuess.setText("你可以给对方提一个请求");
                mBind.tvHappen.setText("是否满足你的请求，看对方自愿\n不要违反道德标准哦");
                mBind.etContent.setHint(maxLength + "字以内");
                mBind.tvTip.setVisibility(View.INVISIBLE);
                mBind.tvBottomTip.setText("醒来时请微笑一下" +
                        "\n" +
                        "早上在hope跟我说一句早安" +
                        "\n" +
                        "竭尽全力夸我几句让我开心一下" +
                        "\n" +
                        "用语音给我讲一个笑话" +
                        "\n" +
                        "……" +
                        "\n");
            } else if (type == TYPE_UPDATE) {
                mBind.tvGuess.setVisibility(View.GONE);
                mBind.tvHappen.setVisibility(View.GONE);
                // Update types prefill the old content and put the cursor at its end.
                mBind.etContent.setText(cs);
                mBind.etContent.setSelection(cs.length());
            } else if (type == TYPE_UPDATE_HE) {
                mBind.tvGuess.setVisibility(View.VISIBLE);
                mBind.tvHappen.setVisibility(View.VISIBLE);
                mBind.tvGuess.setText("你可以给对方提一个请求");
                mBind.tvHappen.setText("是否满足你的请求，看对方自愿\n不要违反道德标准哦");
                mBind.etContent.setHint(maxLength + "字以内");
                mBind.tvTip.setVisibility(View.INVISIBLE);
                mBind.tvBottomTip.setText("醒来时请微笑一下" +
                        "\n" +
                        "早上在hope跟我说一句早安" +
                        "\n" +
                        "竭尽全力夸我几句让我开心一下" +
                        "\n" +
                        "用语音给我讲一个笑话" +
                        "\n" +
                        "……" +
                        "\n");
                mBind.etContent.setText(cs);
                mBind.etContent.setSelection(cs.length());
            }
        }
        // For tasks the example tip depends on the user profile: "F" picks examples 1 or 2, any
        // other value 3 or 4, split at age 20 (19 gets the first of each pair, 20 the second).
        if (type == TYPE_ADD || type == TYPE_UPDATE) {
            if (isToday) {
                mBind.line.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_aee01a));
                mBind.ivSubmit.setImageResource(R.drawable.ic_cp_today_commit);
            }
            int age = UserSession.getUser().getAge();
            if ("F".equals(UserSession.getUser().getSex())) {
                if (age < 20) {
                    mBind.tvBottomTip.setText(R.string.label_cp_input_example_1);
                } else {
                    mBind.tvBottomTip.setText(R.string.label_cp_input_example_2);
                }
            } else {
                if (age < 20) {
                    mBind.tvBottomTip.setText(R.string.label_cp_input_example_3);
                } else {
                    mBind.tvBottomTip.setText(R.string.label_cp_input_example_4);
                }
            }
        } else if (type == TYPE_ADD_QQ) {
            mBind.tvBottomTip.setText(R.string.label_cp_input_add_qq);
            mBind.tvTip.setVisibility(View.INVISIBLE);
            mBind.etContent.setHint("输入QQ号");
            mBind.tvGuess.setVisibility(View.INVISIBLE);
            mBind.tvHappen.setVisibility(View.INVISIBLE);
            mBind.etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (type == TYPE_ADD_EMAIL) {
            // Emails get a 50-character limit instead of 40, checked again by the regex in submit.
            maxLength = 50;
            mBind.etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mBind.etContent.setHint("输入邮箱");
            mBind.tvBottomTip.setText(R.string.label_cp_input_add_email);
            mBind.tvTip.setVisibility(View.INVISIBLE);
            mBind.tvGuess.setVisibility(View.INVISIBLE);
            mBind.tvHappen.setVisibility(View.INVISIBLE);
            mBind.etContent.setText("");
        } else if (type == TYPE_ADD_PROOF) {
            mBind.etContent.setHint("可将链接粘贴在此");
            mBind.tvBottomTip.setText("煮个栗子：" +
                    "\n\n" +
                    "https://www.zhihu.com/question/……" +
                    "" +
                    "");
            mBind.tvTip.setVisibility(View.INVISIBLE);
            mBind.tvGuess.setVisibility(View.INVISIBLE);
            mBind.tvHappen.setVisibility(View.INVISIBLE);
            // Links have no length limit; the -1 also hides the counter below.
            maxLength = -1;
        } else if (type == TYPE_UPDATE_PROOF) {
            mBind.etContent.setHint("可将链接粘贴在此");
            mBind.tvBottomTip.setText("煮个栗子：" +
                    "\n\n" +
                    "https://www.zhihu.com/question/……" +
                    "" +
                    "");
            mBind.etContent.setText(cs);
            mBind.etContent.setSelection(cs.length());
            mBind.tvTip.setVisibility(View.INVISIBLE);
            mBind.tvGuess.setVisibility(View.INVISIBLE);
            mBind.tvHappen.setVisibility(View.INVISIBLE);
            maxLength = -1;
        } else if (type == TYPE_ADD_STUDY_TYPE) {
            // Category names are capped at 4 characters and the tip is a random line.
            maxLength = 4;
            mBind.tvBottomTip.setText(getStudyBottomTip());
            mBind.tvTip.setVisibility(View.INVISIBLE);
            mBind.tvBottomTip.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            mBind.etContent.setHint("输入类目");
            mBind.tvGuess.setVisibility(View.INVISIBLE);
            mBind.tvHappen.setVisibility(View.INVISIBLE);
            mBind.etContent.setText(cs);
        }
        if (maxLength == -1) {
            mBind.tvCount.setVisibility(View.GONE);
        }
        initListener();
    }

    /**
     * tvTip fades in the example block, and tvExample fades the tip block back in.
     */
    private void initListener() {
        mBind.viewChecked.setOnClickListener(v -> setCpEvery());
        mBind.viewTop.setOnClickListener(v -> topClick());
        mBind.tvTip.setOnClickListener(v -> showExample());
        mBind.tvExample.setOnClickListener(v -> showTip());
        mBind.ivSubmit.setOnClickListener(this::submit);
    }

    /***
     *   ●准备好靠努力成为富婆了吗？
     * ●好好努力，将来你会是个饱受羡慕的富一代
     * ●火苗再小，也可以反复点燃。
     * ●总要尝遍所有的路，再对生活充满期待。
     * ●月色暗淡还有星辰，山河失色你还有我。
     * ●白日莫闲过，青春不再來
     * ●因为心中有梦，所以暗里有光，
     * 遥遥无期，那又怎样，
     * 踮起脚尖，就更接近阳光。
     * ●想要梦想实现，就先要从梦中醒来。
     * ●不要艳羡他人，不要输掉自己。
     * ●判定收获并不是每天都有产量，
     * 还要看你是否种下种子。
     * ●希望未来的道路，都是：恭喜，你已过关。
     */
    private String getStudyBottomTip() {
        // Splitting on ';' yields 11 lines, some with inner line breaks; nextInt(11) returns 0 to
        // 10, so any of them can be shown.
        String[] items = "准备好靠努力成为富婆了吗？;好好努力，将来你会是个饱受羡慕的富一代;火苗再小，也可以反复点燃。;总要尝遍所有的路，再对生活充满期待。;月色暗淡还有星辰，山河失色你还有我。;白日莫闲过，青春不再來;因为心中有梦，所以暗里有光，\n遥遥无期，那又怎样，\n踮起脚尖，就更接近阳光。;想要梦想实现，就先要从梦中醒来。;不要艳羡他人，不要输掉自己。;判定收获并不是每天都有产量，\n还要看你是否种下种子。;希望未来的道路，都是：恭喜，你已过关。".split(";");
        int i = new Random().nextInt(items.length);
        return items[i];
    }

    /**
     * Only TYPE_ADD with showAuto shows the repeat row; the circle's outline colour follows
     * isToday and its fill follows isAuto, so every toggle repaints through here.
     */
    public void bindEvery() {
        if (type == TYPE_ADD) {
            if (!showAuto) {
                mBind.llEvery.setVisibility(View.GONE);
                return;
            }
            mBind.llEvery.setVisibility(View.VISIBLE);
            if (isToday) {
                mBind.roundChecked.setmStrokeColor(R.color.color_aee01a);
            } else {
                mBind.roundChecked.setmStrokeColor(R.color.primary_color);
            }
            if (isAuto) {
                mBind.roundChecked.setmStrokeFull(true);
            } else {
                mBind.roundChecked.setmStrokeFull(false);
            }
        } else {
            mBind.llEvery.setVisibility(View.GONE);
        }
    }


    /**
     * Flips the repeat flag and repaints the circle, which getTaskAuto later reads.
     */
    public void setCpEvery() {

        isAuto = !isAuto;
        bindEvery();
    }

    public void topClick() {
        if (showkeyboar) {
            // With the keyboard open a tap above the panel goes to Utils.KeyBoard on the input
            // instead of closing; otherwise it dismisses.
            Utils.KeyBoard(mBind.etContent, true);
        } else {
            dismiss();
        }
    }

    /**
     * Cross-fades over 200 ms; the outgoing block becomes INVISIBLE only when its fade ends, so it
     * keeps its layout space.
     */
    public void showExample() {
        mBind.llBottomExample.setVisibility(View.VISIBLE);
        mBind.llBottomTip.animate().alpha(0).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                mBind.llBottomTip.setVisibility(View.INVISIBLE);
            }
        }).start();
        mBind.llBottomExample.animate().alpha(1).setDuration(200).start();
    }

    public void showTip() {
        mBind.llBottomTip.setVisibility(View.VISIBLE);
        mBind.llBottomTip.animate().alpha(1).setDuration(200).start();
        mBind.llBottomExample.animate().alpha(0).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                mBind.llBottomExample.setVisibility(View.INVISIBLE);
            }
        }).start();
    }

    /**
     * Update types skip the empty check and always close after the callback; add types must be
     * non-empty and stay open for further entries.
     */
    public void submit(View v) {
        String result = mBind.etContent.getText().toString();

        if (type == TYPE_UPDATE || type == TYPE_UPDATE_PROOF || type == TYPE_UPDATE_HE) {
            // Length is String.length() in UTF-16 units; with maxLength 40 a 41-character text is
            // refused with a toast and the dialog stays.
            if (maxLength != -1 && result.length() > maxLength) {
                if (type == TYPE_ADD || type == TYPE_UPDATE || type == TYPE_ADD_HE) {
                    mActivity.showText(String.format("每项%d字以内~", maxLength));
                } else {
                    mActivity.showText(String.format("%d字以内~", maxLength));
                }
                return;
            }
            if (null != viewClickListener) {
                viewClickListener.onViewClick(result, v.getId());
            }
            dismiss();
            return;
        }
        if (StringUtils.isEmpty(result)) {
            mActivity.showText("内容不能为空哦~");
            return;
        }
        if (maxLength != -1 && result.length() > maxLength) {
            if (type == TYPE_ADD || type == TYPE_UPDATE || type == TYPE_ADD_HE) {
                mActivity.showText(String.format("每项%d字以内~", maxLength));
            } else {
                mActivity.showText(String.format("%d字以内~", maxLength));
            }
            return;
        }
        if (type == TYPE_ADD_EMAIL) {
            String regex = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
            if (!result.matches(regex)) {
                mActivity.showText("邮箱格式不正确");
                return;
            }
        }
        mBind.etContent.setFocusable(true);
        if (null != viewClickListener) {
            viewClickListener.onViewClick(result, v.getId());
            // The echo text is copied before cleanContent clears the field; the echo, animation
            // and clearing only happen when a listener is set.
            mBind.tvAnimation.setText(mBind.etContent.getText().toString());
            contentAnimation();
            cleanContent();
        }
        // Resets the repeat choice after each add by clearing the circle directly, which is what
        // getTaskAuto reads.
        isAuto = false;
        mBind.roundChecked.setmStrokeFull(false);
    }

    public void contentAnimation() {
        mBind.tvAnimation.setVisibility(View.VISIBLE);
        // Moves the echo up 200 dp in 350 ms, then after a 600 ms pause snaps it back with zero
        // duration and hides it; onDestroyView cancels it if the view goes away first.
        mBind.tvAnimation.animate().setStartDelay(0).translationY(DimenUtils.dip2px(mActivity, -200)).setDuration(350).withEndAction(new Runnable() {
            @Override
            public void run() {
                // 复位动画视图
                if (mBind.tvAnimation != null) {
                    mBind.tvAnimation.animate().setStartDelay(600).translationY(0)
                            .setDuration(0).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            mBind.tvAnimation.setVisibility(View.INVISIBLE);
                        }
                    }).start();
                }
            }
        }).start();
    }

    /**
     * Reads the circle's fill rather than isAuto; bindEvery and submit keep both in step.
     */
    public boolean getTaskAuto() {
        return mBind.roundChecked.ismStrokeFull();
    }

    public void cleanContent() {
        mBind.etContent.setText("");
        mBind.etContent.requestFocus();
    }

    /**
     * Measures the keyboard as screen height minus the visible frame bottom. Example: screen 2340
     * and frame bottom 1540 give 800, above 200 and different from jpHeight, so OnKeyboard(true,
     * 800) runs. A height of exactly 200 changes nothing.
     */
    public void resetSendMsgRl() {
        final View decorView = getDialog().getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Kept so onDestroyView can remove it from the decor view.
                globalLayoutListener = this;
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int keyboardHeight = BaseActivity.getMScreenHeight() - r.bottom;
                if (keyboardHeight > 200 && jpHeight != keyboardHeight) {
                    // 说明是弹出了键盘
                    LOG.i("gggg", keyboardHeight + "d");
                    jpHeight = keyboardHeight;
                    OnKeyboard(true, jpHeight);
                } else if ((jpHeight != keyboardHeight) && (keyboardHeight < 200)) {
                    // 说明是隐藏了键盘
                    jpHeight = keyboardHeight;
                    OnKeyboard(false, jpHeight);
                }
            }
        });
    }

    /**
     * The parameter hides the field of the same name: the panel moves by field minus keyboard
     * height, so bottomHeight 300 with an 800 px keyboard gives -500, lifting it 500 px.
     */
    public void OnKeyboard(boolean isShow, int bottomHeight) {
        if (isShow && bottomHeight > 200) {
            showkeyboar = true;
            if (!hideTop) {
                mBind.tvGuess.animate().alpha(0).setDuration(200).start();
                mBind.tvHappen.animate().alpha(0).setDuration(200).start();
            }
            LOG.i("Hw", "(bottomHeight - keyboardHeight)" + (this.bottomHeight - bottomHeight));
            mBind.clInput.animate().translationY(this.bottomHeight - bottomHeight).setDuration(100).start();
        } else {
            showkeyboar = false;
            mBind.clInput.animate().translationY(0).setDuration(0).start();
        }
    }

    /**
     * Full display height in pixels from the default display metrics.
     */
    private int getScreenHeight() {
        WindowManager windowM = mActivity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowM.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public void createRoundD() {
    }

    @Override
    public void onDestroyView() {
        // Clearing the window animation stops the drop-down style from playing as the view is torn
        // down.
        getDialog().getWindow().setWindowAnimations(0);
        if (mBind.tvAnimation != null) {
            mBind.tvAnimation.animate().cancel();
        }
        // Only set once resetSendMsgRl's listener has fired at least once.
        if (globalLayoutListener != null)
            getDialog().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        // Clearing the callback means no later submit can reach the host after the view is gone.
        setViewClickListener(null);
        ImmersionBar.destroy(this);
        super.onDestroyView();
    }

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }
}
