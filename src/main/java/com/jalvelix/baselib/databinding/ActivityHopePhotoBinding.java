/*
 * Binds the activity_hope_photo layout to public final fields. The layout is a RelativeLayout
 * whose children include image buttons, a share row, a seek-bar progress panel, a texture surface,
 * a video player, a page indicator and two pagers. inflate creates the tree and passes its root to
 * bind. bind checks nineteen child ids in a fixed order and builds the binding only if every one
 * is present, otherwise it throws. The root is exposed twice: through getRoot and as the content
 * field.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.PhotoViewPager;
import com.jalvelix.baselib.widght.PictureTimeView;
import com.jalvelix.baselib.widght.VideoPlayView;
import com.zhpan.indicator.IndicatorView;

public final class ActivityHopePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final FrameLayout flHopeFlag;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHopeImageType;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final PictureTimeView pictureTimeView;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final ConstraintLayout progressView;

  @NonNull
  public final TextureView texture;

  @NonNull
  public final TextView tvHopeImgDesc;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final AppCompatTextView tvProgressCount;

  @NonNull
  public final AppCompatTextView tvProgressIndex;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final VideoPlayView videoView;

  @NonNull
  public final IndicatorView viewFlowIndicator;

  /**
   * Both a PhotoViewPager and a ViewPager2 are required by bind. A layout missing either id cannot
   * be bound at all.
   */
  @NonNull
  public final PhotoViewPager viewPage;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityHopePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull FrameLayout flHopeFlag, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull ImageView ivHopeImageType, @NonNull ImageView ivShare,
      @NonNull LinearLayout llShare, @NonNull PictureTimeView pictureTimeView,
      @NonNull SeekBar progressSeekBar, @NonNull ConstraintLayout progressView,
      @NonNull TextureView texture, @NonNull TextView tvHopeImgDesc, @NonNull TextView tvIndex,
      @NonNull AppCompatTextView tvProgressCount, @NonNull AppCompatTextView tvProgressIndex,
      @NonNull TextView tvShareCount, @NonNull VideoPlayView videoView,
      @NonNull IndicatorView viewFlowIndicator, @NonNull PhotoViewPager viewPage,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.content = content;
    this.flHopeFlag = flHopeFlag;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivHopeImageType = ivHopeImageType;
    this.ivShare = ivShare;
    this.llShare = llShare;
    this.pictureTimeView = pictureTimeView;
    this.progressSeekBar = progressSeekBar;
    this.progressView = progressView;
    this.texture = texture;
    this.tvHopeImgDesc = tvHopeImgDesc;
    this.tvIndex = tvIndex;
    this.tvProgressCount = tvProgressCount;
    this.tvProgressIndex = tvProgressIndex;
    this.tvShareCount = tvShareCount;
    this.videoView = videoView;
    this.viewFlowIndicator = viewFlowIndicator;
    this.viewPage = viewPage;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that is also held in content.
    return rootView;
  }

  @NonNull
  public static ActivityHopePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHopePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent's layout params apply, then attaches
    // manually. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_hope_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHopePhotoBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup. A root of another type therefore fails with
      // ClassCastException before any missing-child error could be reported.
      RelativeLayout content = (RelativeLayout) rootView;

      // Each step stores the id before searching. If this lookup returns null, the break leaves
      // that id for the message, so a missing fl_hope_flag is reported by a resource name ending
      // in id/fl_hope_flag.
      id = R.id.fl_hope_flag;
      FrameLayout flHopeFlag = ViewBindings.findChildViewById(rootView, id);
      if (flHopeFlag == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_hope_image_type;
      ImageView ivHopeImageType = ViewBindings.findChildViewById(rootView, id);
      if (ivHopeImageType == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.picture_time_view;
      PictureTimeView pictureTimeView = ViewBindings.findChildViewById(rootView, id);
      if (pictureTimeView == null) {
        break missingId;
      }

      id = R.id.progress_seek_bar;
      SeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ConstraintLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The TextureView and the VideoPlayView further down are both required. The search stops at
      // the first miss, so with both absent only texture is reported.
      id = R.id.texture;
      TextureView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.tv_hope_img_desc;
      TextView tvHopeImgDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeImgDesc == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_progress_count;
      AppCompatTextView tvProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressCount == null) {
        break missingId;
      }

      id = R.id.tv_progress_index;
      AppCompatTextView tvProgressIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressIndex == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoPlayView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_flow_indicator;
      IndicatorView viewFlowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewFlowIndicator == null) {
        break missingId;
      }

      // Lookups match by id only, and the type comes from the variable it is assigned to. A view
      // with this id but of another class therefore fails here with ClassCastException, not with
      // the missing-view message.
      id = R.id.view_page;
      PhotoViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two views of the same
      // type, such as ivBack and ivDelete, would still compile but bind the wrong views.
      return new ActivityHopePhotoBinding((RelativeLayout) rootView, content, flHopeFlag, ivBack,
          ivDelete, ivHopeImageType, ivShare, llShare, pictureTimeView, progressSeekBar,
          progressView, texture, tvHopeImgDesc, tvIndex, tvProgressCount, tvProgressIndex,
          tvShareCount, videoView, viewFlowIndicator, viewPage, viewPager2);
    }
    // Reached only through a break, so id names the first absent view. getResourceName gives the
    // full package:id/name form, which is appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
