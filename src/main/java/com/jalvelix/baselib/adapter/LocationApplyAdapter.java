/*
 * Shows Tips as full-height cards in a RecyclerView laid out by an EchelonLayoutManager, with
 * alternating gray and white backgrounds. Only the card at the last data position shows its
 * scrollable detail area; the others hide it. isTouchNsv decides, per touch event, whether a
 * card's inner ObservableScrollView should take the gesture or leave it to the list, by comparing
 * the finger's movement since ACTION_DOWN with the scroll offset, the end of the detail text and
 * whether the layout manager reports that it is at the bottom. When the inner view takes a
 * gesture, its parents are told not to intercept.
 */
package com.jalvelix.baselib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelix.baselib.LayoutManager.EchelonLayoutManager;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.model.Tips;
import com.jalvelix.baselib.utils.ImageLoaderUtil;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.widght.ObservableScrollView;

public class LocationApplyAdapter extends BaseRecycleAdapter<LocationApplyAdapter.ViewHolder, Tips> {

    /**
     * Consulted while binding and handling touches to learn whether the list has reached its
     * bottom.
     */
    EchelonLayoutManager layoutManager;
    private Context context;


    public LocationApplyAdapter(Context context, EchelonLayoutManager layoutManager) {
        super(context);
        this.layoutManager = layoutManager;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_apply, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LOG.i("hW", "onCreateViewHolder" + position);
        // The base bind attaches the whole-row click and long-click listeners before the card is
        // customised.
        super.onBindViewHolder(holder, position);
        // Inflating with the parent in onCreateViewHolder is what gives the item view layout
        // params to edit here; the object is changed in place.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // MATCH_PARENT makes each card fill the RecyclerView's height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.onBind(getDataList().get(position), position);
    }


    /**
     * One card; downY and lastWantDown live in each holder, so every card tracks its own gesture.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView qaImage;
        TextView tvTitle;
        TextView tvDetail;
        RelativeLayout rlBg;
        ObservableScrollView scroll;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDetail = itemView.findViewById(R.id.tv_detail);
            tvTitle = itemView.findViewById(R.id.tv_info_title);
            rlBg = itemView.findViewById(R.id.rl_bg);
            tvDetail = itemView.findViewById(R.id.tv_detail);
            rlBg = itemView.findViewById(R.id.rl_bg);
            qaImage = itemView.findViewById(R.id.qa_image);
            scroll = itemView.findViewById(R.id.scroll);
        }

        public void onBind(Tips tips, int position) {
            tvTitle.setText(tips.getTitle());
            tvDetail.setText(tips.getContent());
            ImageLoaderUtil.load(context, tips.getImgUrl(), qaImage);

            // Only logs the touch; returning false leaves the event to normal handling.
            tvTitle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    LOG.i("Hw", "MotionEvent: " + event.getAction() + "   getScrollY: " + scroll.getScrollY() + "dddddddd isBottom:" + layoutManager.isBottom() + "   CanScroll: " + scroll.isCanScroll());
                    return false;
                }
            });

            new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    LOG.i("Hw", "MotionEvent: " + event.getAction() + "   getScrollY: " + scroll.getScrollY() + "dddddddd isBottom:" + layoutManager.isBottom() + "   CanScroll: " + scroll.isCanScroll());

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        downY = event.getY();
                        if (layoutManager.isBottom()) {
                            scroll.setCanScroll(true);
                            v.getParent().requestDisallowInterceptTouchEvent(true);

                        } else {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else if (MotionEvent.ACTION_UP == event.getAction()) {
                        LOG.i("GHW", "ddddUUUUUUUUUUUUP" + scroll.isCanScroll());
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        scroll.setCanScroll(true);
                        downY = 0;
                    } else {
                        boolean tvIsBottom = tvDetail.getMeasuredHeight() <= scroll.getScrollY() + scroll.getHeight();
                        float y = event.getY();
                        if (scroll.getScrollY() != 0) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        } else if (y > downY) {
//向上滚
                            LOG.i("hw", "向上滚+" + y + "  " + downY);
                            if (layoutManager.isBottom() && scroll.getScrollY() == 0) {
                                v.getParent().requestDisallowInterceptTouchEvent(false);

                            } else {
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        } else {
                            LOG.i("HW", "向下滚" + y + "  " + downY);
                            if (layoutManager.isBottom() && tvIsBottom == false && scroll.isCanScroll()) {
                                v.getParent().requestDisallowInterceptTouchEvent(true);

                            } else {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }

                    return false;
                }
            };

            // Even positions get the gray shape and odd ones the white: positions 0, 1, 2 give
            // gray, white, gray.
            if (position % 2 == 0) {
                rlBg.setBackground(ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.shape_faq_gray_round));
            } else {
                rlBg.setBackground(ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.shape_faq_white_round));
            }

            // With four tips, only position 3 shows the detail scroll. Both branches are needed
            // because a recycled holder may have been the last card before, so this branch hides
            // it again and drops its touch listener.
            if (position == getDataList().size() - 1) {
                scroll.setVisibility(View.VISIBLE);
            } else {
                scroll.setOnTouchListener(null);
                scroll.setVisibility(View.GONE);
            }
            // Reset on every bind so a recycled card does not carry a disabled scroll state over
            // from its previous item.
            scroll.setCanScroll(true);
            // Clicks on the detail text report the bound position through the base class's
            // item-click listener, if one is set.
            tvDetail.setOnClickListener(v -> {
                LOG.i("Hw", "dDDFDSFDAFFDSA");
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }

        /**
         * A single-item list counts as being at the bottom even when the layout manager does not
         * report it.
         */
        public boolean listIsBottom() {
            return layoutManager.isBottom() || getDataList().size() == 1;
        }


        float downY = 0;

        boolean lastWantDown = false;

        public boolean isTouchNsv(MotionEvent event) {
            // True once the visible window reaches the end of the detail text: with a detail
            // height of 800, a scroll height of 500 and scrollY 300, 800 <= 800 holds.
            boolean tvIsBottom = tvDetail.getMeasuredHeight() <= scroll.getScrollY() + scroll.getHeight();

            boolean b = false;
            // On press the start y is recorded and scrolling enabled; the inner view claims the
            // press only when the list is at its bottom and the text is scrolled partway but not
            // to its end.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downY = event.getY();
                scroll.setCanScroll(true);
                LOG.i("GHW", "ACTION_DOWNACTION_DOWN 是否到底部了 " + layoutManager.isBottom() + " YYYYY " + scroll.getScrollY() + " tvIsBottom  " + tvIsBottom);
                if (!listIsBottom()) {
                    b = false;
                } else {
                    if (scroll.getScrollY() != 0) {
                        if (!tvIsBottom) {
                            b = true;
                        }
                    } else {
                        b = false;
                    }

                }
            } else if (MotionEvent.ACTION_UP == event.getAction()) {
                LOG.i("GHW", "ddddUUUUUUUUUUUUP" + scroll.isCanScroll());
                // Lifting the finger ends the gesture, so downY resets and the list gets the next
                // events.
                downY = 0;
                b = false;
            } else {
                float y = event.getY();
                lastWantDown = false;
                LOG.i("hw", y + "  " + downY + " scroll.getScrollY()  " + scroll.getScrollY() + "   layoutManager.isBottom()" + layoutManager.isBottom() + " lastY " + y + " downY  " + downY);
                // The only case reaching the final else is a list not at its bottom with no
                // vertical movement since the press.
                if (listIsBottom() || Math.abs(y - downY) > 0) {
                    // y above downY means the finger moved down, pulling content toward its top:
                    // the inner view keeps the gesture only while it is scrolled away from its
                    // top, so at scrollY 0 the list takes over.
                    if (y > downY) {
                        if (scroll.getScrollY() != 0) {
//向上滚
                            LOG.i("hw", "向上滚+");
                            // The scroll view's parent and the view above that are told not to
                            // intercept, so neither takes over the rest of the gesture.
                            scroll.getParent().requestDisallowInterceptTouchEvent(true);
                            scroll.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                            scroll.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                            b = true;
                        } else {
                            b = false;
                        }
                    } else {
                        // Here y has not grown since the press: when the list has not reached its
                        // bottom and the text is fully shown, the list keeps the gesture; in every
                        // other case the inner view claims it.
                        if (!listIsBottom() && tvIsBottom) {
                            b = false;
                        } else {
                            LOG.i("HW", "向下滚" + y + "  " + downY + " tvIsBottom " + tvIsBottom + "   layoutManager.isBottom()  " + layoutManager.isBottom() + "   " + scroll.isCanScroll() + " lastY " + y + " downY  " + downY);
                            scroll.getParent().requestDisallowInterceptTouchEvent(true);
                            scroll.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                            scroll.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                            lastWantDown = true;
                            b = true;

                        }
                    }
                } else {
                    b = false;
                }
            }
            LOG.i("HW", "isTouchNsv  " + b);
            // Focus is only turned on when the inner view takes the event.
            if (b) {
                scroll.setFocusable(true);
            }


            return b;
        }
    }
}
