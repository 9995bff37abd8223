package com.jalvelix.baselib.base

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Base of the screens' fragments. init and initData run once per view, on the first onResume
 * after the view is created, so a page its pager keeps off screen (not resumed) is set up only
 * when it is first shown. A subclass's onResume can rely on them once super.onResume returns.
 */
abstract class BaseFragment : Fragment() {
    /**
     * The host activity, set in onAttach. Hosts must be BaseActivity.
     */
    lateinit var mActivity: BaseActivity

    private var prepared = false

    abstract fun init()
    abstract fun initData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as BaseActivity
    }

    override fun onResume() {
        super.onResume()
        if (!prepared) {
            init()
            initData()
            prepared = true
        }
    }

    /**
     * A new view gets init and initData again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        prepared = false
    }

    /**
     * True once init and initData have run for the current view.
     */
    fun isPrepared(): Boolean {
        return prepared
    }
}
