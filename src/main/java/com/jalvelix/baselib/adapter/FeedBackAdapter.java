/*
 * Shows a feedback conversation as chat rows: each UserFeedback becomes a text or image row, using
 * the right-hand layouts when it has no reply user and the left-hand layouts when it does.
 * getItemViewType picks one of four view types, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder hands the item to the holder's bind method, which fills avatar, time and
 * content. Text rows feed their touches into one shared gesture detector; a confirmed single tap
 * on a message containing a URL opens that URL in HopeActivityInfoActivity. Image taps go to the
 * MessageItemOnClickListener when one is set.
 */
package com.jalvelix.baselib.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.model.HopeActivity;
import com.jalvelix.baselib.model.UserFeedback;
import com.jalvelix.baselib.ui.welfare.HopeActivityInfoActivity;
import com.jalvelix.baselib.utils.ImageLoaderUtil;
import com.jalvelix.baselib.utils.StringUtils;

public class FeedBackAdapter extends BaseRecycleAdapter<FeedBackAdapter.BaseViewHolder, UserFeedback> {

    private static final int VIEW_TYPE_LEFT_TEXT = 1;

    private static final int VIEW_TYPE_RIGHT_TEXT = 2;

    private static final int VIEW_TYPE_LEFT_IMAGE = 3;

    private static final int VIEW_TYPE_RIGHT_IMAGE = 4;

    private MessageItemOnClickListener messageItemOnClickListener;



    /**
     * Callbacks for media taps in a row; onPictureItemClick receives the tapped image view and the
     * image URL.
     */
    public interface MessageItemOnClickListener {
        void onAudioItemClick(View view, String url, int position);

        void onPictureItemClick(View view, String url);
    }

    public FeedBackAdapter(Context context) {
        super(context);

        // One detector serves every text row; its plain gesture listener does nothing itself, and
        // only the single-tap callback of the double-tap listener set next does any work.
        mDetector = new GestureDetectorCompat(this.context, new GestureDetector.SimpleOnGestureListener());
        mDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // clickTv is the message last pressed, set by the row's touch listener on
                // ACTION_DOWN; before any press there is nothing to read.
                if(clickTv == null ){
                    return false;
                }
                String text = clickTv.getText().toString();
                String bla = "";
                // Only a text that contains a URL opens the page; a message without one just ends
                // the tap.
                bla = StringUtils.findUrlByStr(text);
                if(StringUtils.isNotEmpty(bla)){
                    HopeActivity activity = new HopeActivity();
                    activity.setActivityUrl(bla);
                    HopeActivityInfoActivity.Companion.open(context, activity);
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Both image types use LeftPictureViewHolder; only the inflated layout differs, and the
        // holder picks the avatar from the item itself.
        switch (viewType) {
            case VIEW_TYPE_LEFT_TEXT:
                return new TextViewHolder(layoutInflater.inflate(R.layout.item_message_left_text, parent, false));
            case VIEW_TYPE_RIGHT_TEXT:
                return new TextViewHolder(layoutInflater.inflate(R.layout.item_message_right_text, parent, false));
            case VIEW_TYPE_LEFT_IMAGE:
                return new LeftPictureViewHolder(layoutInflater.inflate(R.layout.item_message_image_left, parent, false));
            case VIEW_TYPE_RIGHT_IMAGE:
                return new LeftPictureViewHolder(layoutInflater.inflate(R.layout.item_message_image_right, parent, false));

        }
        return null;


    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // super.onBindViewHolder is not called, so the base class's whole-row click and long-click
        // listeners are not attached to these rows. The view type is passed so one holder class
        // can style either side.
        holder.bind(getDataList().get(position), messageItemOnClickListener, position, getItemViewType(position));

    }

    public MessageItemOnClickListener getMessageItemOnClickListener() {
        return messageItemOnClickListener;
    }

    public void setMessageItemOnClickListener(MessageItemOnClickListener messageItemOnClickListener) {
        this.messageItemOnClickListener = messageItemOnClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // For example an image item with a reply user gives VIEW_TYPE_LEFT_IMAGE, and a text item
        // without one gives VIEW_TYPE_RIGHT_TEXT.
        UserFeedback userFeedback = getDataList().get(position);
        if (userFeedback.getReplyUser() == null) {
            if (userFeedback.getFeedbackType() == UserFeedback.FEED_BACK_TYPE_IMAGE) {
                return VIEW_TYPE_RIGHT_IMAGE;
            } else {
                return VIEW_TYPE_RIGHT_TEXT;
            }
        } else {
            if (userFeedback.getFeedbackType() == UserFeedback.FEED_BACK_TYPE_IMAGE) {
                return VIEW_TYPE_LEFT_IMAGE;
            } else {
                return VIEW_TYPE_LEFT_TEXT;
            }
        }


    }

    AnimationDrawable animationDrawable;
    MediaPlayer mediaPlayer;

    public void stop () {
        if (mediaPlayer != null) {

            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }



    String mAudioUrl = "";
    int index = 0;

    /**
     * Written by TextViewHolder's touch listener and read by the detector's single-tap callback,
     * so a tap is resolved against whichever message received the latest ACTION_DOWN.
     */
    TextView clickTv;
    boolean isFirst;

    public GestureDetectorCompat mDetector;




    public class TextViewHolder extends BaseViewHolder {
        ImageView avatar;
        TextView messageText;
        TextView time;

        public TextViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.avatar);
            messageText = view.findViewById(R.id.message_text);
            time = view.findViewById(R.id.time);
        }

        @Override
        public void bind(UserFeedback userFeedback, MessageItemOnClickListener listener, int position, int viewType) {
            messageText.setText(userFeedback.getInfo());
            time.setText(userFeedback.getCreateDate());
            // Left rows show a fixed drawable avatar; right rows load the item user's head image,
            // cropped to a circle.
            if (viewType == VIEW_TYPE_LEFT_TEXT) {
                ImageLoaderUtil.load(avatar.getContext(), R.drawable.ic_kefu_avatar, avatar);
            } else {
                ImageLoaderUtil.loadCircle(avatar.getContext(), userFeedback.getUser().getHeadImgUrl(), avatar);

            }
            if(messageText == null){
                return;
            }
            // Set on every bind, replacing the listener from the row's previous item. Returning
            // false lets the TextView keep its own touch handling while the detector only watches
            // the events.
            messageText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == android.view.MotionEvent.ACTION_DOWN){
                        // Recorded on press because the single tap is confirmed later, after the
                        // double-tap timeout, when only this field tells the detector which text
                        // was touched.
                        clickTv = TextViewHolder.this.messageText;
                    }
                   mDetector.onTouchEvent(event);
                    return false;
                }
            });
        }
    }

    public class LeftPictureViewHolder extends BaseViewHolder {
        ImageView avatar;
        ImageView messageImage;
        TextView time;

        public LeftPictureViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.avatar);
            messageImage = view.findViewById(R.id.message_image);
            time = view.findViewById(R.id.time);

        }

        @Override
        public void bind(UserFeedback userFeedback, MessageItemOnClickListener listener, int position, int viewType) {
            ImageLoaderUtil.load(messageImage.getContext(), userFeedback.getImgUrl(), messageImage);
            time.setText(userFeedback.getCreateDate());

            // Same rule as getItemViewType: with no reply user the item user's image is shown,
            // otherwise the reply user's.
            if (userFeedback.getReplyUser() == null) {
                ImageLoaderUtil.loadCircle(messageImage.getContext(), userFeedback.getUser().getHeadImgUrl(), avatar);
            } else {
                ImageLoaderUtil.loadCircle(messageImage.getContext(), userFeedback.getReplyUser().getHeadImgUrl(), avatar);
            }

            messageImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the adapter's field at click time rather than the bind parameter, so a
                    // listener set after binding still receives taps.
                    if (messageItemOnClickListener != null) {
                        messageItemOnClickListener.onPictureItemClick(messageImage, userFeedback.getImgUrl());
                    }
                }
            });
        }
    }



    /**
     * Lets onBindViewHolder call bind on any holder without knowing its concrete type.
     */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View view) {
            super(view);
        }

        public abstract void bind(UserFeedback userFeedback, MessageItemOnClickListener listener, int position, int viewType);
    }
}
