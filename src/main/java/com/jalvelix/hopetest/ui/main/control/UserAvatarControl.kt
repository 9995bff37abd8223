package com.jalvelix.hopetest.ui.main.control

import com.jalvelix.baselib.model.User
import com.jalvelix.baselib.utils.DateUtils
import com.jalvelix.baselib.utils.ImageLoaderUtil
import com.jalvelix.baselib.utils.UserSession
import com.jalvelix.hopetest.databinding.FragmentHomeBinding
import com.jalvelix.hopetest.ui.MainActivity
import com.jalvelix.hopetest.ui.main.HomeFragment
import com.jalvelix.hopetest.ui.viewmodel.MainViewModel

import java.util.Date

/**
 * The user header of the home page: avatar and the day count since the account was created.
 * Tapping the header opens the user drawer.
 */
class UserAvatarControl(
    private val fragment: HomeFragment,
    private val mainModel: MainViewModel,
    private val mBind: FragmentHomeBinding
) {
    init {
        mBind.flHead.setOnClickListener {
            (fragment.mActivity as? MainActivity)?.showUser()
        }
        bindUser(UserSession.getUser())
        UserSession.getLiveDataUser().observe(fragment.viewLifecycleOwner) {
            bindUser(it)
        }
    }

    private fun bindUser(user: User?) {
        if (user == null) {
            return
        }
        ImageLoaderUtil.loadCircle(fragment.mActivity, user.headImgUrl, mBind.avatar)
        val createDate = DateUtils.parseDateTime(user.createDate)
        // The day the account was created is day 1.
        mBind.tvAtDay.text = if (createDate == null) "" else "第${DateUtils.daysOfTwo(createDate, Date()) + 1}天"
    }
}
