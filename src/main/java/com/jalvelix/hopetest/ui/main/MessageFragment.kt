/*
 * Shows the message list: a RecyclerView whose RecentContactAdapter gets a network-status header,
 * a footer and conversation rows, where each row click opens a screen chosen by its message type.
 * initData seeds one type-0 conversation from the message cached in UserSession, then asks the
 * server for the user's newest message. On success it stores that message back in UserSession and
 * puts it into every type-0 row. NetBroadcastReceiver callbacks show or hide the header, and
 * MainViewModel.HOME_COLOR switches the row style. initData and the network callbacks use mAdapter
 * and mHeader with !!, so init must run before them.
 */
package com.jalvelix.hopetest.ui.main

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalvelix.baselib.Config
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.base.BaseFragment
import com.jalvelix.baselib.helper.NetBroadcastReceiver
import com.jalvelix.baselib.model.UserMessage
import com.jalvelix.baselib.model.message.HopeConversation
import com.jalvelix.baselib.ui.message.NotificationActivity
import com.jalvelix.baselib.ui.welfare.HopeActivityInfoActivity
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.MySubscriber
import com.jalvelix.baselib.utils.UserSession
import com.jalvelix.hopetest.R
import com.jalvelix.hopetest.databinding.FragmentMessageBinding
import com.jalvelix.hopetest.ui.message.adapter.RecentContactAdapter
import com.jalvelix.hopetest.ui.viewmodel.MainViewModel
import com.gyf.immersionbar.ImmersionBar

/**
 * 功能：消息Fragment 页面
 */
class MessageFragment : BaseFragment(), NetBroadcastReceiver.NetStateChangeObserver {
    /**
     * Null until init creates it, which is why later uses force-unwrap it.
     */
    var mAdapter: RecentContactAdapter? = null
    /**
     * Header holding the offline notice; it starts hidden, onDisconnect shows it and onConnect
     * hides it.
     */
    var mHeader: LinearLayout? = null
    var mFootView: ConstraintLayout? = null
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBind: FragmentMessageBinding

    /**
     * Fetched in onActivityCreated and scoped to this fragment, so it lasts as long as the
     * fragment does.
     */
    private var viewModel: MessageViewModel? = null
    var isFirstInit = true
    /**
     * Set to true the first time the fragment becomes visible and never set back to false.
     */
    var getNotification = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBind = FragmentMessageBinding.inflate(inflater, container, false)
        return mBind.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
    }

    override fun init() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.white)
            .navigationBarColor(R.color.white)
            .titleBar(R.id.title_bar)
            .init()
        // Paired with unRegisterObserver in onDestroy, not onDestroyView.
        NetBroadcastReceiver.registerObserver(this)

        mAdapter = RecentContactAdapter(null)
        mBind.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBind.recyclerView.adapter = mAdapter
        // The RecyclerView is passed only to supply layout params; attachToRoot is false because
        // the adapter adds the view as its header.
        mHeader = layoutInflater.inflate(R.layout.conv_list_head_view, mBind.recyclerView, false) as LinearLayout
        mFootView =
            layoutInflater.inflate(R.layout.conv_foot_view, mBind.recyclerView, false) as ConstraintLayout
        //默认隐藏断网提示
        mHeader?.visibility = View.GONE
        mAdapter!!.addHeaderView(mHeader)
        mAdapter!!.addFooterView(mFootView)
        mAdapter!!.setOnItemClickListener { adapter, view, i ->
            LOG.i(
                "HW", mAdapter!!.getData().size.toString() + " " + i + "  " + mAdapter!!.getItemCount() + "  " + mAdapter!!.getHeaderLayoutCount() + "  "
            )
            val conversation = mAdapter!!.getData()[i] as HopeConversation
            if (conversation is HopeConversation) {
                // Type 0 opens NotificationActivity, type 1 does nothing, type 2 opens
                // HopeActivityInfoActivity with the sprite-message web URL, and any other type is
                // ignored.
                if (conversation.getHopeMessageType() == 0) {//精灵会话
                    NotificationActivity.open(mActivity)
                }else if (conversation.getHopeMessageType() == 1) {
                }else if (conversation.getHopeMessageType() == 2) {//活动会话
                    HopeActivityInfoActivity.open(
                        mActivity!!,
                        Config.URL.getWebURL(Config.URL.SPRITE_MESSAGE)
                    )
                }
            }
        }
    }

    override fun initData() {

        //根据首页配色切换列表样式
        MainViewModel.HOME_COLOR.observe(
            this
        ) { color ->
            if (color!!.getBrightness() == 1) {
                mAdapter!!.setColorStyle("STYLE_BLACK")
            } else {
                mAdapter!!.setColorStyle("STYLE_LIGHT")
            }
            mAdapter!!.notifyDataSetChanged()
        }
        // The seeded row must be in the list before the request returns, because the response only
        // updates rows that already exist.
        addHopeConversation()
        getNewestUserMessage()
    }

    /**
     * Adds a type-0 row tagged 10 that carries the cached last message, so the row has content
     * before the network answers; each call adds one more row.
     */
    fun addHopeConversation() {
        val conversation = HopeConversation()
        conversation.setHopeMessageType(0)
        conversation.setTag(10)
        conversation.userMessage = UserSession.getLastHopeMessage()
        mAdapter?.addData(conversation)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (!getNotification) {
                getNotification = true
            }
        }
    }

    fun getNewestUserMessage() {
        // Fetches the newest message for the current user's id through RxUtils and handles the
        // result in the subscriber below.
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().userMessageServer.getNewestUserMessage(UserSession.getUser().id),
            object : MySubscriber<UserMessage>(null, null) {
                override fun onSuccess(userMessage: UserMessage) {
                    LOG.i("Hw", "getNewestUserMessage" + userMessage)
                    // Caching it here means the next addHopeConversation starts from this message.
                    UserSession.setLastHopeMessage(userMessage)
                    for (o in mAdapter!!.getData()) {
                        if (o != null) {
                            // Every type-0 row gets the message, so duplicate rows stay
                            // consistent; rows of other types and null entries are skipped.
                            if (o.hopeMessageType == 0) {
                                o.setUserMessage(userMessage)
                            }
                        }
                    }
                    mAdapter!!.notifyDataSetChanged()
                }
            })
    }

    /**
     * 实现网络状态连接改变回调, NetBroadcastReceiver对网络监听后会调用此方法。
     */
    override fun onDisconnect() { //网络连接断开
        mHeader!!.visibility = View.VISIBLE
        Log.i("YUNXIN", "网络连接失败")
    }

    override fun onConnect(type: Int) { //网络连接成功
        mHeader!!.visibility = View.GONE
        Log.i("YUNXIN", "网络连接成功")
    }

    /**
     * onDestroyView在onDestroy之前执行
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ImmersionBar configuration set up in init.
        ImmersionBar.destroy(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        NetBroadcastReceiver.unRegisterObserver(this)
    }

    companion object {
        fun newInstance(): MessageFragment {
            return MessageFragment()
        }
    }
}
