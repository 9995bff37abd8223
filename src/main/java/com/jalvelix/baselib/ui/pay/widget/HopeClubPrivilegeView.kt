/*
 * Shows a titled list of club privileges whose lock state, icons and texts depend on the user's
 * membership. The constructor inflates the layout and connects a RecyclerView to a
 * HopeClubPrivilegeAdapter. No items reach the adapter until setVipType runs. setVipType copies
 * the fixed data list, may insert the partner item, edits the shared item objects for the given
 * flags and then hands the copy to the adapter. Taps on rows are passed to itemClick with the
 * tapped item's type string and its position.
 */
package com.jalvelix.baselib.ui.pay.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvelix.baselib.R
import com.jalvelix.baselib.base.BaseApplication
import com.jalvelix.baselib.helper.OnViewClickListener

class HopeClubPrivilegeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    :LinearLayout(context, attrs) {

    var payType = 10
    /**
     * Receives taps on rows. It may stay null, and then taps are ignored.
     */
    var itemClick : OnViewClickListener? = null

    /**
     * This object is also an element of data, so setVipType's edits to the camp row change this
     * same object. bottomTitle is set inside apply, not in the constructor call.
     */
    var camp = ClubPrivilege(
        imageName = R.drawable.ic_club_privilege_camp,
        title = "免费参加所有成长营",
        des = "匹配合适hoper，1v1组队完成重要挑战",
        type = ClubPrivilege.TYPE_CAMP,
        unLock = false,
    ).apply{
        bottomTitle = "（钻石会员专享）"
    }

    /**
     * Not part of data. It only appears in the list when setVipType is called with havePartner,
     * which inserts it at index 1, right after the medal row.
     */
    var partner = ClubPrivilege(
        imageName = R.drawable.ic_club_privilege_camp,
        title = "享有hope所有权和回报权",
        des = "扶持hope成长，并享有成长的回报权",
        type = ClubPrivilege.TYPE_PARTNER,
        unLock = true,
    )

    /**
     * Holds the base order of rows. Entries with a null type can never be found by getItemByTYpe,
     * and they report an empty type string when tapped.
     */
    val data =
        mutableListOf(
            ClubPrivilege(
                imageName = R.drawable.ic_club_privilege_0,
                title = "纪念勋章",
                des = "获赠hope纪念勋章，作为永久身份",
                type = ClubPrivilege.TYPE_TAG,
                unLock = false,
            ),
            camp,
            ClubPrivilege(
                imageName = R.drawable.ic_club_privilege_1,
                title = "super tomorrow陪伴",
                des = "匹配合适hoper，一起计划总结打卡",
                type = ClubPrivilege.TYPE_ST,
                unLock = false,
            ),
            ClubPrivilege(
                imageName = R.drawable.ic_club_privilege_2,
                title = "MBTI、九型人格等所有测评",
                des = "专业测评及专家报告，知己知彼",
                type = ClubPrivilege.TYPE_MBTI,
                unLock = false,
            ),
            ClubPrivilege(
                imageName = R.drawable.ic_club_privilege_3,
                title = "免费学习心理课程",
                des = "解锁所有hope的心理学课程",
                type = ClubPrivilege.TYPE_TEST,
                unLock = false,
            ),
            ClubPrivilege(
                imageName = R.drawable.ic_club_privilege_audio,
                title = "所有冥想/助睡内容",
                des = "解锁所有会员专享的冥想/助睡音频内容",
                type = ClubPrivilege.TYPE_AUDIO,
                unLock = false,
            ),
            ClubPrivilege(
                imageName = R.drawable.ic_club_privilege_video,
                title = "上传本地视频",
                des = "时间胶囊/日记支持上传本地视频\n（非会员支持现拍10秒短视频）",
                type = ClubPrivilege.TYPE_VIDEO,
                unLock = false,
            ),
            ClubPrivilege(
                imageName = R.drawable.ic_club_privilege_4,
                title = "所有精美皮肤",
                des = "解锁首页，日记，时间胶囊等所有精美皮肤",
                type = null,
                unLock = false,
            ),
            ClubPrivilege(
                imageName = R.drawable.ic_club_privilege_5,
                title = "关键词挖胶囊",
                des = "每天2个提升至5个，发现更多有趣内容",
                type = ClubPrivilege.TYPE_DIG_HOPE,
                unLock = false,
            ),
            ClubPrivilege(
                imageName = R.drawable.ic_club_privilege_6,
                title = "大礼包",
                des = "(限时赠送）实物抵扣券、土地认领权大礼包，寄信最高可省数倍费用",
                type = null,
                unLock = false,
            ),
            ClubPrivilege(
                imageName = R.drawable.ic_club_privilege_7,
                title = "新功能",
                des = "更多有趣模块正在开发，陆续上线",
                type = null,
                unLock = false,
            )
        )

    lateinit var adapter : HopeClubPrivilegeAdapter
    /**
     * Called only from the init block below, so it runs once per construction, after the property
     * initializers above it. setVipType depends on the tvTitle and adapter values set here, so it
     * must not run before this.
     */
    fun init(){
        inflate(context, R.layout.view_hope_club_privilege, this)
        tvTitle = findViewById(R.id.tv_title)
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        adapter = HopeClubPrivilegeAdapter()
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        // A missing item or a null type becomes "", so listeners must handle the empty string, for
        // example for the skins row.
        adapter.setOnItemClickListener{_,_,position ->
            itemClick?.onViewClick(adapter.getItem(position)?.type ?: "", position)
        }
    }

    init {
        init()
    }

    lateinit var tvTitle : TextView

    /**
     * The list is a new copy, but its items are the same objects as in data, camp and partner.
     * Changes made here stay on those objects in later calls. The tag item's texts are put back
     * for users who are neither partner nor diamond, but needIntent is never put back.
     */
    fun setVipType(isDiamond : Boolean, isPartner : Boolean, havePartner : Boolean){
        val list = arrayListOf<ClubPrivilege>()
        list.addAll(data)
        if(havePartner) { list.add(1, partner) }
        // Only the package name decides this flag. Once set to true, it stays on the shared
        // object.
        getItemByTYpe(list, ClubPrivilege.TYPE_TEST)?.also{
            if(BaseApplication.context.packageName.contains("hopemedi")){
                it.needIntent = true
            }
        }

        if(havePartner){
            getItemByTYpe(list, ClubPrivilege.TYPE_PARTNER)?.also {
                if(isPartner){
                    it.imageName = R.drawable.ic_club_privilege_partner
                    it.unLock = true
                }else{
                    it.imageName = R.drawable.ic_club_privilege_partner_gray
                    it.unLock = false
                }
            }
        }
        val tagItem = getItemByTYpe(list, ClubPrivilege.TYPE_TAG)
        // Reset on every call, so a non-partner call after a partner call gets the label back.
        // Only the partner branch below clears it.
        partner.bottomTitle = "(合伙人专享)"
        // isPartner takes priority over isDiamond for the header and medal texts. With both true,
        // the header shows the partner title and the medal becomes the partner medal.
        when {
            isPartner -> {
                tvTitle.text = "合伙人专享特权"
                tagItem?.title = "合伙人勋章"
                tagItem?.des = "获赠hope合伙人勋章，作为永久身份"
                partner.bottomTitle = ""
            }
            isDiamond -> {
                tagItem?.title = "钻石会员勋章"
                tagItem?.des = "获赠hope钻石会员勋章，作为永久身份"
                tvTitle.text = "钻石成长营专享特权"
            }
            else -> {
                tvTitle.text = "club专享特权"
                tagItem?.title = "纪念勋章"
                tagItem?.des = "获赠hope纪念勋章，作为永久身份"
            }
        }
        // Unlocks the camp row based on isDiamond alone, regardless of isPartner. A partner who is
        // not diamond still sees this row gray and locked, with the diamond-only label.
        getItemByTYpe(list, ClubPrivilege.TYPE_CAMP)?.also {
            if(isDiamond){
                it.bottomTitle = ""
                it.rightImage = R.drawable.iv_support_vip_camp_diamond_black
                it.unLock = true
                it.imageName = R.drawable.ic_club_privilege_camp
            }else{
                it.unLock = false
                it.imageName = R.drawable.ic_club_privilege_camp_gray
                it.rightImage = R.drawable.iv_support_vip_camp_diamond
                it.bottomTitle = "（钻石会员专享）"
            }
        }
        // The adapter gets the new copy, so data itself keeps its original order without the
        // partner row.
        adapter.setNewData(list)
    }

    /**
     * Returns the first item whose type equals the given string, or null if there is none. The
     * return inside forEach exits the whole function because forEach is inline.
     */
    fun getItemByTYpe(list : List<ClubPrivilege>, type : String) : ClubPrivilege?{
        var result : ClubPrivilege? = null
        list.forEach {
            if(type == it.type){
                result = it
                return result
            }
        }
        return result
    }
}
