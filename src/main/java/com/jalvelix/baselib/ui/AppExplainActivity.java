/*
 * Runs an FAQ screen with a category list on one side, a stacked card list of tips on the other,
 * and an overlay detail card (fqaInfo) that slides between a tapped tip and the top of the list.
 * getQaList loads the categories, preselects the one whose name equals the intent value (else the
 * first), and setCheckItem fills the tip list from it. Tapping a tip records its screen top,
 * builds the flat tipsList of all categories' tips on first use, binds the card and animates it
 * in. last and next then step through tipsList, and bindTitle keeps the category selection in
 * step. A search replaces the tip list with server results and sets checkedIndex to -1, which
 * stops that syncing until a category is chosen again.
 */
package com.jalvelix.baselib.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.LayoutManager.EchelonLayoutManager;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.adapter.BaseRecycleAdapter;
import com.jalvelix.baselib.adapter.LocationApplyAdapter;
import com.jalvelix.baselib.adapter.LocationApplyTitleAdapter;
import com.jalvelix.baselib.api.RetrofitUtils;
import com.jalvelix.baselib.api.RxUtils;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.databinding.ActivityLocationApplyExplanBinding;
import com.jalvelix.baselib.model.HopeQa;
import com.jalvelix.baselib.model.Tips;
import com.jalvelix.baselib.utils.DimenUtils;
import com.jalvelix.baselib.utils.ImageLoaderUtil;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.MySubscriber;
import com.jalvelix.baselib.utils.StringUtils;
import com.jalvelix.baselib.utils.ToastUtils;
import com.jalvelix.baselib.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppExplainActivity extends BaseActivity {
    ActivityLocationApplyExplanBinding mBind;
    LocationApplyAdapter locationApplyAdapter;
    LocationApplyTitleAdapter titleAdapter;
    EchelonLayoutManager echelonLayoutManager;
    /**
     * Adapter position of the last tapped tip.
     */
    int tempPosition;
    List<HopeQa> hopeQaList;
    /**
     * Screen y of the tapped tip's top edge, kept so hiding slides the card back to the same
     * place.
     */
    int clickItemTop = 0;
    int infoHeight;
    /**
     * Selected category index; -1 after a search, which bindTitle treats as "don't switch
     * categories".
     */
    int checkedIndex;
    /**
     * Screen y of contentRecycler, measured once; clickItemTop minus this is the card's offset
     * inside the list area.
     */
    int recyclerTop;
    /**
     * True from the start of setAnimation until its end callbacks finish; while set, item taps are
     * ignored.
     */
    boolean isAnimation;
    String value;
    int itemIndex;//列表中的index
    int allItemIndex;//所有数据中的index
    /**
     * Flat copy of every category's tips in category order, filled lazily on the first tap and not
     * rebuilt afterwards; last and next index into it.
     */
    List<Tips> tipsList = new ArrayList<>();
    public static String TIPS_TYPE_COLUMBUS = "1";
    public static String TIPS_TYPE_FQA = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void viewBind() {
        mBind = ActivityLocationApplyExplanBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());

    }

    @Override
    public int setContentLayout() {
        return 0;
    }

    @Override
    public void init() {
        echelonLayoutManager = new EchelonLayoutManager(this);
        echelonLayoutManager.setNeedScale(false);
        echelonLayoutManager.setItemTop(90);
        mBind.contentRecycler.setLayoutManager(echelonLayoutManager);
        locationApplyAdapter = new LocationApplyAdapter(this, echelonLayoutManager);
        titleAdapter = new LocationApplyTitleAdapter(this);
        mBind.titleRecycle.setLayoutManager(new LinearLayoutManager(this));
        // Runs once after the first layout and writes the measured height into the card's own
        // LayoutParams object, so later setLayoutParams calls in setAnimation keep that fixed
        // height.
        mBind.fqaInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBind.fqaInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                infoHeight = mBind.fqaInfo.getHeight();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBind.fqaInfo.getLayoutParams();
                layoutParams.height = infoHeight;
            }
        });

        mBind.contentRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                mBind.contentRecycler.getLocationOnScreen(location);
                recyclerTop = location[1] - DimenUtils.dip2px(getApplicationContext(), 0);
                mBind.contentRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Acts only on ACTION_UP so one Enter press searches once, not on both down and up;
        // returning false leaves the key to default handling.
        mBind.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    Utils.hideKeyboard(mActivity);
                    search();
                }
                return false;
            }
        });
        // One-element array so the anonymous listener can change the flag across events of one
        // gesture.
        boolean[] moveAction = {false};
        mBind.contentRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e != null) {
                    View child = mBind.contentRecycler.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        // The cast assumes every child of contentRecycler is bound by
                        // LocationApplyAdapter.
                        LocationApplyAdapter.ViewHolder viewHolder = (LocationApplyAdapter.ViewHolder) rv.getChildViewHolder(child);
                        int position = viewHolder.getLayoutPosition();
                        // Only the last card gets this handling; touches on other cards are left
                        // to the RecyclerView.
                        if (position == locationApplyAdapter.getDataList().size() - 1) {
                            // ACTION_DOWN clears the latch; an ACTION_MOVE inside the inner scroll
                            // area sets it, so the rest of that gesture stays with the inner view
                            // even if the finger leaves the area. Without the latch, interception
                            // follows whether the current event is over that area.
                            boolean isTouchNsv = viewHolder.isTouchNsv(e);
                            // 最后一项内部可滚动区域被触摸时，不让rv拦截滑动事件
                            switch (e.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    moveAction[0] = false;
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    if (isTouchNsv) {
                                        moveAction[0] = true;
                                    }
                            }
                            if (moveAction[0]) {
                                rv.requestDisallowInterceptTouchEvent(true);
                            } else {
                                rv.requestDisallowInterceptTouchEvent(isTouchNsv);
                            }

                        }
                    }
                }

                // Always false, so this listener never takes the touch stream; it works only
                // through requestDisallowInterceptTouchEvent.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        initListener();
    }

    @Override
    public void initData() {
        mBind.contentRecycler.setAdapter(locationApplyAdapter);
        mBind.titleRecycle.setAdapter(titleAdapter);
        // Category name used by getQaList to choose the first selection; null falls back to index
        // 0.
        value = getIntent().getStringExtra(Config.KEY.TIPS_VALUE);
        getQaList();
        locationApplyAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tempPosition = position;
                itemAnimaiton(tempPosition);
            }
        });
        titleAdapter.setOnViewClickListener(new LocationApplyTitleAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position) {
                mBind.etSearch.setText("");
                if (mBind.fqaInfo.getVisibility() == View.VISIBLE) {
                    setAnimation(clickItemTop, false);
                }
                mBind.notData.getRoot().setVisibility(View.GONE);
                for (HopeQa data : titleAdapter.getDataList()) {
                    data.setShow(false);
                }
                titleAdapter.getDataList().get(position).setShow(true);
                locationApplyAdapter.setDataList(titleAdapter.getDataList().get(position).getContentList());
                titleAdapter.notifyDataSetChanged();
            }
        });
        mBind.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the icon's space so the search field doesn't
                // shift.
                if (s.length() > 0) {
                    mBind.ivClean.setVisibility(View.VISIBLE);
                } else {
                    mBind.ivClean.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initListener() {
        mBind.ivSearch.setOnClickListener(view -> {
            search();
        });
        mBind.ivClean.setOnClickListener(view -> {
            cleanContent();
        });
        mBind.ivLast.setOnClickListener(view -> {
            last();
        });
        mBind.ivNext.setOnClickListener(view -> {
            next();
        });
        mBind.ivHide.setOnClickListener(view -> {
            hideInfo();
        });

    }

    /**
     * Launches the screen with the category name to preselect.
     */
    public static void open(Context context, String value) {
        Intent intent = new Intent(context, AppExplainActivity.class);
        intent.putExtra(Config.KEY.TIPS_VALUE, value);
        context.startActivity(intent);
    }

    public void search() {
        String key = mBind.etSearch.getText().toString();
        // An empty key shows a toast and sends no request.
        if (StringUtils.isEmpty(key)) {
            ToastUtils.getInstance().show("关键字不能为空");
            return;
        }
        searchTips(key);
    }

    public void cleanContent() {
        mBind.etSearch.setText("");
        // Returns to the first category, not the one preselected from the intent.
        setCheckItem(0);
    }

    /**
     * Steps back through the flat tipsList, rebinding the open card in place without animation.
     * Before the first tap tipsList is empty and allItemIndex is 0, so this and next only show
     * their message.
     */
    public void last() {
        if (allItemIndex > 0) {
            allItemIndex--;
            Tips tips = tipsList.get(allItemIndex);
            bindCard(allItemIndex, tips);
            bindTitle(tips);
        } else {
            mActivity.showText("已经是第一张了");
        }
    }

    public void next() {
        if (allItemIndex < tipsList.size() - 1) {
            allItemIndex++;
            Tips tips = tipsList.get(allItemIndex);
            bindCard(allItemIndex, tips);
            bindTitle(tips);
        } else {
            mActivity.showText("已经是最后一张了");
        }
    }

    public void hideInfo() {
        setAnimation(clickItemTop, false);
    }

    public void setCheckItem(int position) {
        // Ignores an empty category list or an index past its end; tapping a category, the initial
        // load and cleanContent all end here or in the same steps.
        if (titleAdapter.getDataList().size() <= 0 || position >= titleAdapter.getDataList().size()) {
            return;
        }
        mBind.notData.getRoot().setVisibility(View.GONE);
        for (HopeQa data : titleAdapter.getDataList()) {
            data.setShow(false);
        }
        checkedIndex = position;
        titleAdapter.getDataList().get(position).setShow(true);
        locationApplyAdapter.setDataList(titleAdapter.getDataList().get(position).getContentList());
        titleAdapter.notifyDataSetChanged();
    }

    public void searchTips(String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", value);
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().getQaService().searchQa(params), new MySubscriber<List<Tips>>(mActivity,
                "") {
            @Override
            public void onSuccess(List<Tips> tipsList) {
                // -1 makes bindTitle skip category switching while results from several categories
                // are shown.
                checkedIndex = -1;
                if (mBind.fqaInfo.getVisibility()==View.VISIBLE){
                    setAnimation(clickItemTop, false);
                }
                // Title selection is cleared because the results belong to no single category.
                titleAdapter.setNoSelect();
                if (tipsList == null || tipsList.size() == 0) {
                    locationApplyAdapter.clear(true);
                    mBind.notData.getRoot().setVisibility(View.VISIBLE);
                } else {
                    mBind.notData.getRoot().setVisibility(View.GONE);
                    locationApplyAdapter.setDataList(tipsList);
                }

            }
        });
    }

    public void getQaList() {
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().getQaService().getQaList(),
                new MySubscriber<List<HopeQa>>(mActivity, "") {
                    @Override
                    public void onSuccess(List<HopeQa> hopeLocationQaList) {
                        if (mBind.fqaInfo.getVisibility() == View.VISIBLE) {
                            setAnimation(clickItemTop, false);
                        }
                        // After adding, each category is stamped with its index (setMyId) and each
                        // tip with its category's index (setMyTitleId); bindTitle relies on the
                        // latter.
                        titleAdapter.addAll(hopeLocationQaList);
                        int index = 0;
                        boolean matched = false;
                        hopeQaList = hopeLocationQaList;
                        for (int i = 0; i < titleAdapter.getDataList().size(); i++) {
                            HopeQa data = titleAdapter.getDataList().get(i);
                            data.setMyId(i);
                            if (data.getContentList() != null) {
                                List<Tips> itemList = data.getContentList();
                                for (int j = 0; j < itemList.size(); j++) {
                                    Tips tips = itemList.get(j);
                                    tips.setMyTitleId(i);
                                }
                            }
                            // The first category whose name equals value wins; e.g. names [A, B,
                            // B] with value "B" gives index 1, and no match keeps 0.
                            if (!matched && value != null && value.equals(titleAdapter.getDataList().get(i).getName())) {
                                index = i;
                                matched = true;
                            }
                        }
                        setCheckItem(index);
                    }
                });
    }

    /**
     * Builds the card for the tapped tip and slides it in; ignored while an animation runs.
     */
    public void itemAnimaiton(int position) {
        if (isAnimation) {
            return;
        }
        itemIndex = position;
        RecyclerView.ViewHolder holder = mBind.contentRecycler.findViewHolderForAdapterPosition(position);
        int[] location = new int[2];
        holder.itemView.getLocationOnScreen(location);
        // Screen coordinates are used so this can be compared with recyclerTop, measured the same
        // way.
        clickItemTop = location[1];
        Tips tips = locationApplyAdapter.getDataList().get(position);
        if (tipsList.size() == 0) {
            //全部数据存储
            for (int i = 0; i < titleAdapter.getItemCount(); i++) {
                if (titleAdapter.getItem(i).getContentList() != null) {
                    tipsList.addAll(titleAdapter.getItem(i).getContentList());
                }
            }
        }
        //设置索引 allItemIndex
        for (int i = 0; i < tipsList.size(); i++) {
            if (tipsList.get(i).getContent().equals(tips.getContent())) {
                allItemIndex = i;
                break;
            }
        }
        // Passes the list position, so on a tap the card colour follows the position, while last
        // and next pass the flat index.
        bindCard(position, tips);
        setAnimation(clickItemTop, true);
    }

    /**
     * Even indexes get the gray background, odd ones white: 4 is gray, 5 is white.
     */
    public void bindCard(int allItemIndex, Tips tips) {
        //色号
        if (allItemIndex % 2 == 0) {
            mBind.rlBg.setBackground(ContextCompat.getDrawable(mActivity.getApplicationContext(), R.drawable.shape_faq_gray_round));
        } else {
            mBind.rlBg.setBackground(ContextCompat.getDrawable(mActivity.getApplicationContext(), R.drawable.shape_faq_white_round));
        }
        mBind.tvInfoTitle.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.color_22));
        mBind.ivHide.setImageResource(R.drawable.ic_exit_faq_orange);


        ImageLoaderUtil.load(mActivity, tips.getImgUrl(), mBind.qaImage);
        mBind.tvInfoTitle.setText(tips.getTitle());
        mBind.tvDetail.setText(tips.getContent());
    }

    /**
     * Selects the tip's category when it differs from the current one; skipped entirely after a
     * search (checkedIndex -1).
     */
    public void bindTitle(Tips tips) {
        if (checkedIndex != -1 && checkedIndex != tips.getMyTitleId()) {
            setCheckItem(tips.getMyTitleId());
        }
    }

    /**
     * Slides the card between the tapped tip and the list top. Entering with item top 800 and list
     * top 300: topMargin becomes 500 so the card starts over the tip, then translationY runs 0 to
     * -500, ending at the list top, and the list is hidden. Leaving runs -500 to 0 and fades the
     * card.
     */
    public void setAnimation(int clickItemTop, boolean in) {
        isAnimation = true;
        if (in) {
            mBind.fqaInfo.setAlpha(1);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBind.fqaInfo.getLayoutParams();
            LOG.i("HW", clickItemTop + "  pa  " + mBind.fqaInfo.getTop() + "   " + recyclerTop);
            layoutParams.topMargin = clickItemTop - recyclerTop;
            mBind.fqaInfo.setLayoutParams(layoutParams);
            mBind.fqaInfo.setVisibility(View.VISIBLE);
        } else {
            // The list is shown before the card moves back so it appears behind the card during
            // the slide.
            mBind.contentRecycler.setVisibility(View.VISIBLE);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBind.fqaInfo, "translationY",
                in ? 0 : -(clickItemTop - recyclerTop), in ? -(clickItemTop- recyclerTop) : 0);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());//不停顿
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Leaving only fades to 0.1 alpha and then becomes INVISIBLE; isAnimation clears
                // after that fade, about 600 ms after the start.
                if (!in) {
                    mBind.fqaInfo.animate().alpha(0.1f).setDuration(300).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            mBind.fqaInfo.setVisibility(View.INVISIBLE);
                            isAnimation = false;
                        }
                    }).start();

                } else {
                    mBind.contentRecycler.setVisibility(View.INVISIBLE);
                    isAnimation = false;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }


}
