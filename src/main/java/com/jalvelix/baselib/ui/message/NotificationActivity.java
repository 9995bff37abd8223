/*
 * Shows the signed-in user's messages in a pull-to-refresh list, loading 20 per page from the user
 * message service and marking them all read when the screen opens. init builds the adapter and
 * wires both refresh and load-more to getNotification, which shares pageNumber and totalPage
 * across calls to decide what to request next. initData then starts the first load and the read
 * request, and tints the root background from the shared HOME_COLOR value. It relies on user and
 * mAdapter already set by init. Tapping an item with an Android class name hands it to
 * linkIntentUtils, which onDestroy unregisters.
 */
package com.jalvelix.baselib.ui.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvelix.baselib.adapter.BaseRecycleAdapter;
import com.jalvelix.baselib.adapter.NotificationAdapter;
import com.jalvelix.baselib.api.RetrofitUtils;
import com.jalvelix.baselib.api.RxUtils;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.databinding.ActivityNotificationBinding;
import com.jalvelix.baselib.helper.AppMessageManager;
import com.jalvelix.baselib.helper.OnViewClickListener;
import com.jalvelix.baselib.model.HomeColor;
import com.jalvelix.baselib.model.Page;
import com.jalvelix.baselib.model.User;
import com.jalvelix.baselib.model.UserMessage;
import com.jalvelix.baselib.ui.viewmodel.StartViewModel;
import com.jalvelix.baselib.utils.GSON;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.LinkIntentUtils;
import com.jalvelix.baselib.utils.MySubscriber;
import com.jalvelix.baselib.utils.UserSession;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 通知
 */
public class NotificationActivity extends BaseActivity {

    ActivityNotificationBinding mBind;
    NotificationAdapter mAdapter;
    /**
     * Next 1-based page to request; refresh resets it to 1 and each successful load adds one.
     */
    public int pageNumber = 1;

    User user;
    LinkIntentUtils linkIntentUtils = null;
    /**
     * Page count reported by the last response; it starts at 1 so the first request is always
     * allowed.
     */
    int totalPage = 1;

    @Override
    public void viewBind() {
        mBind = ActivityNotificationBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the screen with a plain intent and no extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int setContentLayout() {
        // The layout comes from the view binding inflated in viewBind, so no resource id is given
        // here.
        return 0;
    }

    @Override
    public void init() {
        immersionBar.statusBarDarkFont(true)
                .transparentStatusBar()
                .init();
        user = UserSession.getUser();
        mAdapter = new NotificationAdapter(mActivity);
        mBind.recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mBind.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current pageNumber, so it asks for the page after the last
                // one loaded.
                getNotification();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 sends getNotification down its page-1 path, so a successful
                // response clears the old list instead of appending to it.
                pageNumber = 1;
                getNotification();
            }
        });
        mBind.titleBar.setWhite();
        linkIntentUtils = new LinkIntentUtils(mActivity);
        mBind.recycler.setAdapter(mAdapter);
        mAdapter.setViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(Object data, int position) {

            }
        });
        mAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UserMessage userMessage = mAdapter.getItem(position);
                // Items without a class name are not clickable in effect; the tap does nothing.
                if (userMessage.getAndroidClassName() != null) {
                    linkIntentUtils.intent(userMessage.getAndroidClassName(), userMessage.getAndroidParams(), userMessage.getLinkType());
                }
            }
        });
    }

    @Override
    public void initData() {
        getNotification();
        readMessages();
        // The observer is bound to this activity's lifecycle, and Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        StartViewModel.Companion.getHOME_COLOR().observe(this, new Observer<HomeColor>() {
            @Override
            public void onChanged(HomeColor homeColor) {
                int color = Color.parseColor(homeColor.getColor());
                mBind.root.setBackgroundColor(color);
            }
        });
    }

    public void getNotification() {
        // Always requests page 1, and later pages only while pageNumber <= totalPage. For example,
        // with totalPage 3, three successful loads leave pageNumber at 4, so the next load-more
        // shows the no-more-data text.
        if (pageNumber == 1 || totalPage >= pageNumber) {
            RxUtils.getInstance()
                    .setSubscribe(RetrofitUtils.getInstance().getUserMessageServer().getUserMessages(user.getId(), pageNumber, 20),
                            new MySubscriber<Page<UserMessage>>(mActivity, null) {
                                @Override
                                public void onSuccess(Page<UserMessage> data) {
                                    LOG.i("HW", GSON.toJSONString(data));
                                    // Only the first page clears the adapter, so a refresh
                                    // replaces the list and later pages append.
                                    if (pageNumber == 1) {
                                        mAdapter.clear(false);
                                    }
                                    mAdapter.addAll(data.getDatas());
                                    // totalPage is refreshed from every response, so a changed
                                    // page count on the server takes effect on the next load.
                                    totalPage = data.getTotalPage();
                                    pageNumber++;
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                    // The empty view is chosen from the adapter's whole list, not
                                    // from this page, so an empty later page still leaves the
                                    // loaded rows visible.
                                    if (mAdapter.getDataList().size() == 0) {
                                        LOG.i("HW", "sssssssssssssss");
                                        mBind.rlNotData.setVisibility(View.VISIBLE);
                                        mBind.recycler.setVisibility(View.GONE);
                                    } else {
                                        mBind.rlNotData.setVisibility(View.GONE);
                                        mBind.recycler.setVisibility(View.VISIBLE);
                                    }
                                    // Both indicators are finished because the code does not track
                                    // whether a refresh or a load-more started this request.
                                    mBind.smartRefresh.finishRefresh();
                                    mBind.smartRefresh.finishLoadMore();
                                }
                            });
        } else {
            // No request is made here; the indicators are still finished so the load-more spinner
            // does not keep running.
            showText("没有更多数据了");
            mBind.smartRefresh.finishRefresh();
            mBind.smartRefresh.finishLoadMore();
        }


    }

    public void readMessages() {
        RxUtils.getInstance()
                .setSubscribe(RetrofitUtils.getInstance().getUserMessageServer().readMessages(user.getId()),
                        new MySubscriber<Object>(mActivity, null) {
                            @Override
                            public void onSuccess(Object data) {
                                // The shared unread notification count is cleared only after the
                                // server reports success.
                                AppMessageManager.notRedNotificationCount = 0;
                            }
                        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // linkIntentUtils is created in init, so this depends on init having run.
        linkIntentUtils.unRegister();
    }
}
