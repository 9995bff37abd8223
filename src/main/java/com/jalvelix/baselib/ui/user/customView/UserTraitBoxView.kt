/*
 * Shows a box for one user trait, either a self-introduction prompt or a personality test result.
 * bindType stores the type and sets the static label. bindCard fills the title and type from a
 * test result, or shows an unknown placeholder in their place when there is no result.
 */
package com.jalvelix.baselib.ui.user.customView

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import com.jalvelix.baselib.R
import com.jalvelix.baselib.databinding.LayoutViewUserTraitBoxBinding
import com.jalvelix.baselib.model.TestPersonalCardResult

class UserTraitBoxView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    lateinit var mBind: LayoutViewUserTraitBoxBinding


    var type = TYPE_MBTI


    companion object {
        //自我介绍
        var TYPE_USER_INFO: Int = 0

        //MBTI性格
        var TYPE_MBTI: Int = 1

        //九型人格
        var TYPE_NINE: Int = 2


    }

    init {
        inflate(context, R.layout.layout_view_user_trait_box, this)
        mBind = LayoutViewUserTraitBoxBinding.bind(this)
    }


    fun bindType(type: Int) {
        this.type = type
        // Only the self-introduction case changes tvType and its text size; the other types set
        // only the label.
        if (type == TYPE_USER_INFO) {

            mBind.tvInfo.setText("小目标，爱好，\n语音等")
            mBind.tvType.setText("自我介绍")
            mBind.tvType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)

        } else if (type == TYPE_MBTI) {
            mBind.tvInfo.setText("MBTI")
        } else {
            mBind.tvInfo.setText("九型人格")
        }
    }

    fun bindCard(type: Int, card: TestPersonalCardResult?) {
        // Any type other than TYPE_MBTI gets the nine-type label, including TYPE_USER_INFO. Unlike
        // bindType, this method does not update the type field.
        if (type == TYPE_MBTI) {
            mBind.tvInfo.setText("MBTI")
        } else {
            mBind.tvInfo.setText("九型人格")
        }

        // A null card and a card without a testType both take the placeholder branch. INVISIBLE
        // keeps the space of the hidden views, so the layout does not shift.
        if (card?.testType != null) {
            mBind.tvTitle.visibility = View.VISIBLE
            mBind.tvType.visibility = View.VISIBLE
            mBind.tvUnknown.visibility = View.INVISIBLE
            mBind.tvType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
            if (type == TYPE_NINE) {
                mBind.tvTitle.setText(card.typeDes)
                // For example, a card type of 5 is shown as 第5型.
                mBind.tvType.setText(String.format("第%s型", card.type))
            } else {
                mBind.tvTitle.setText(card.typeDes)
                mBind.tvType.setText(card.type)
            }
        } else {
            mBind.tvTitle.visibility = View.INVISIBLE
            mBind.tvType.visibility = View.INVISIBLE
            mBind.tvUnknown.visibility = View.VISIBLE
        }
    }
}
