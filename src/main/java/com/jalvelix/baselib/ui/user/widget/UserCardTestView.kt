/*
 * A ConstraintLayout card that inflates its own layout and shows either a personality-test result
 * or a prompt to take the test. bindType sets the heading, the VIP icon and the resultType mode.
 * bindResult then fills in the result text according to that mode, so bindType must be called
 * first for the nine-type formatting to apply.
 */
package com.jalvelix.baselib.ui.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvelix.baselib.R
import com.jalvelix.baselib.databinding.ViewUserCardTestBinding
import com.jalvelix.baselib.model.TestPersonalCardList
import com.jalvelix.baselib.model.TestPersonalCardResult

class UserCardTestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TYPE_MBTI = 0
        const val TYPE_NINE = 1
    }

    lateinit var mBind: ViewUserCardTestBinding
    /**
     * Defaults to TYPE_MBTI (0); every other value takes the nine-type branch in both bind
     * methods.
     */
    var resultType = 0

    init {
        init()
    }

    /**
     * Runs from the init block during construction, so mBind is ready before any bind call;
     * calling it again would inflate a second copy of the layout into this view.
     */
    fun init() {
        View.inflate(context, R.layout.view_user_card_test, this)
        mBind = ViewUserCardTestBinding.bind(this)
    }

    fun bindType(type: Int) {
        resultType = type
        if (type == TYPE_MBTI) {
            mBind.tvType.text = "MBTI"
            mBind.ivVip.visibility = View.GONE
        } else {
            mBind.tvType.text = "九型人格"
            mBind.ivVip.visibility = View.VISIBLE
        }
    }

    /**
     * With a result, the heading set by bindType is overwritten by result.testType, and the result
     * views replace tvTest. For example, with resultType TYPE_NINE and result.type "3", tvResult
     * reads "第3型". With a null result, the result views become INVISIBLE rather than GONE, so they
     * keep their layout space.
     */
    fun bindResult(result: TestPersonalCardResult?, card: TestPersonalCardList?) {
        if (result != null) {
            mBind.tvType.text = result.testType ?: ""
            if (resultType == TYPE_MBTI) {
                mBind.tvResult.text = result.type ?: ""
            } else {
                mBind.tvResult.text = "第" + (result.type ?: "") + "型"
            }
            mBind.tvResultType.text = result.typeDes ?: ""
            mBind.tvResult.visibility = View.VISIBLE
            mBind.tvResultType.visibility = View.VISIBLE
            mBind.tvTest.visibility = View.GONE
        } else {
            mBind.tvResult.visibility = View.INVISIBLE
            mBind.tvResultType.visibility = View.INVISIBLE
            mBind.tvTest.visibility = View.VISIBLE
        }
    }
}
