/*
 * Shows one HopeImage, read from the fragment arguments, in a zoomable image view with an optional
 * time label. Paths containing "mp4" go to ImageLoaderUtil.setImageOrVideo. Other paths are loaded
 * as a Bitmap whose size sets the view's zoom limits, so very tall images open zoomed at their
 * top. A tap closes the hosting activity, and a long press asks HopePhotoActivity to show its
 * download dialog for the path.
 */
package com.jalvelix.baselib.ui.hopephoto.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.jalvelix.baselib.Config
import com.jalvelix.baselib.R
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.base.BaseFragment
import com.jalvelix.baselib.databinding.ItemPhotoImageBinding
import com.jalvelix.baselib.model.HopeImage
import com.jalvelix.baselib.ui.hopephoto.HopePhotoActivity
import com.jalvelix.baselib.ui.hopephoto.viewmodel.HopePhotoVM
import com.jalvelix.baselib.utils.ImageLoaderUtil
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.StringUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class HopePhotoImageFragment : BaseFragment() {
    /**
     * Scoped to the activity, so every page shares one instance with it; the first read needs the
     * fragment attached.
     */
    val VM: HopePhotoVM by lazy {
        ViewModelProvider(requireActivity()).get(
            HopePhotoVM::class.java
        )
    }
    lateinit var mBind: ItemPhotoImageBinding
    var imageData: HopeImage? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        mBind = ItemPhotoImageBinding.inflate(inflater, container, false)
        return mBind.root
    }

    override fun init() {
        mBind.image.setOnClickListener {
            LOG.i(
                "HW",
                "mBind.image.scale==mBind.image.mediumScale" + mBind.image.scale + "   " + mBind.image.mediumScale
            )
            // A tap anywhere on the image closes the whole viewer, not just this page.
            mActivity.finish()
        }
    }

    override fun initData() {
        mBind.image.setZoomable(true)
        // as? yields null when the argument is missing or not a HopeImage, and then nothing below
        // runs, leaving the page blank.
        imageData = arguments?.getSerializable(Config.KEY.URL) as? HopeImage
        LOG.i("HW", "绑定的数据" + imageData?.path)
        val image = imageData
        if (image != null) {
            if (image.createDate != null) {
                // The time view is nullable in the binding, so it is only touched when present.
                mBind.pictureTimeView?.setVisibility(View.VISIBLE)
                mBind.pictureTimeView?.setTime(image.createDate)
            } else {
                mBind.pictureTimeView?.setVisibility(View.GONE)
            }
            if (image.path != null && image.path!!.contains("mp4")){
                ImageLoaderUtil.setImageOrVideo(image.path,mActivity,mBind.image)
            }else{
                ImageLoaderUtil.load(
                    mActivity,
                    image.path,
                    R.drawable.ic_default_rect,
                    R.drawable.ic_not_photo,
                    object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(
                            p0: Bitmap,
                            p1: Transition<in Bitmap?>?
                        ) {
                            // Worked case on a 1080x1920 screen with a 1000x5000 bitmap: kgb_map
                            // is 5, kgb_screen about 1.78, kgb_h about 2.60, and ddd about 2.81.
                            // Since 5 > 3, the maximum scale becomes about 5.81 and the medium
                            // scale about 2.60.
                            if (p0.height > BaseActivity.mScreenHeight && p0.height > p0.width) { //高度很大，图片应该类似长地图
                                val kgb_map = (p0.height + 0.0f) / p0.width // 设置 地图的高度比例
                                val kgb_screen =
                                    (BaseActivity.mScreenHeight + 0.0f) / BaseActivity.mScreenWidth // 设置 屏幕的高度比例
                                val kgb_h =
                                    (p0.height + 0.0f) / BaseActivity.mScreenHeight // 设置 图片的高度比例
                                val ddd = kgb_map / kgb_screen
                                LOG.i("Hw", "dddd h/h: " + kgb_h + " kgb_map:  " + kgb_map + "  kgb_screen " + kgb_screen + "    ///:" + ddd)
                                if (kgb_map > 3) {
                                    mBind.image.setMaximumScale(3 + ddd) //进行放大
                                    mBind.image.setMediumScale(kgb_h) //默认放大 bitmap.getHeight()/mScreenHeight
                                } else {
                                    // Tall images with a ratio of 3 or less, and all other images,
                                    // keep the default maximum of 3.
                                    mBind.image.setMaximumScale(3f)
                                }
                            } else {
                                mBind.image.setMaximumScale(3f)
                            }
                            mBind.image.setImageBitmap(p0)
                            // Keeps the medium scale strictly between minimum and maximum. A
                            // 3000x12000 bitmap on a 1080x1920 screen gives medium 6.25 but
                            // maximum 5.25, so medium is lowered to 5.15.
                            if (mBind.image.mediumScale > mBind.image.maximumScale) mBind.image.setMediumScale(
                                mBind.image.maximumScale - 0.1f
                            ) else if (mBind.image.mediumScale < mBind.image.minimumScale) mBind.image.setMediumScale(
                                mBind.image.minimumScale + 0.1f
                            )
                            // A long image opens at the medium scale, pivoted at the top-left with no
                            // animation, so it starts at its top.
                            if (p0.height > BaseActivity.mScreenHeight && p0.height > p0.width && (p0.height + 0.0f) / p0.width > 3) {
                                // This condition matches the kgb_map > 3 branch above, so only
                                // images given a custom medium scale open zoomed.
                                mBind.image.setScale(mBind.image.mediumScale, 0f, 0f, false)
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            // The fallback drawable is set only for an empty path; with a
                            // non-empty path, the view keeps whatever ImageLoaderUtil shows on
                            // failure.
                            if (StringUtils.isEmpty(image.path)) {
                                mBind.image.setImageResource(R.drawable.ic_not_photo)
                            }
                        }
                    })
            }
            mBind.image.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(p0: View?): Boolean {
                    (mActivity as HopePhotoActivity).showDownPicDialog(image.path)
                    // Returning false leaves the long press unconsumed.
                    return false
                }
            })
        }
    }

    companion object {
        fun newInstance(data: Bundle): HopePhotoImageFragment {
            val fragment = HopePhotoImageFragment()
            // Passing the item through arguments means the fragment can read it again after it is
            // recreated.
            fragment.arguments = data
            return fragment
        }
    }
}
