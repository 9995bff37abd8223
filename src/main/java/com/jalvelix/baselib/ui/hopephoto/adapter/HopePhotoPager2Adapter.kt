/*
 * Builds one ViewPager2 page per HopeImage in datas, each page a fragment that receives its item
 * as a Serializable under Config.KEY.URL. Items whose type is 1, or whose path contains ".mp4",
 * get the video fragment; all others get the image fragment. Item ids and containsItem both come
 * from the item's hashCode, so FragmentStateAdapter can match saved fragments to items.
 */
package com.jalvelix.baselib.ui.hopephoto.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jalvelix.baselib.Config
import com.jalvelix.baselib.model.HopeImage
import com.jalvelix.baselib.ui.hopephoto.fragment.HopePhotoImageFragment
import com.jalvelix.baselib.ui.hopephoto.fragment.HopePhotoVideoFragment

class HopePhotoPager2Adapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    var datas: List<HopeImage> = arrayListOf()

    val TYPE_VIDEO = 1
    var TYPE_PHTO = 0
        private set

    override fun getItemCount(): Int {
        return datas.size
    }


    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putSerializable(Config.KEY.URL, datas[position])
        // A path containing ".mp4" selects the video page even when type marks a photo; a null
        // path fails the ==true test and falls through to the image page.
        if (getItemViewType(position) == TYPE_VIDEO || datas[position].path?.contains(".mp4")==true) {
            return HopePhotoVideoFragment.newInstance(bundle)
        } else {
            return HopePhotoImageFragment.newInstance(bundle);
        }
    }

    override fun getItemId(position: Int): Long {
        // Must use the same rule as containsItem, or the adapter would treat present items as
        // removed and drop their fragment state.
        return datas[position].hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Only type 1 maps to TYPE_VIDEO; any other type value gives TYPE_PHTO, which is 0.
        if (datas[position].type == 1) {
            return TYPE_VIDEO;
        }
        return TYPE_PHTO;
    }

    /**
     * True when an item in datas has this id, so FragmentStateAdapter keeps the fragments and
     * states of items that are still present.
     */
    override fun containsItem(itemId: Long): Boolean {
        return datas.any { it.hashCode().toLong() == itemId }
    }

}
