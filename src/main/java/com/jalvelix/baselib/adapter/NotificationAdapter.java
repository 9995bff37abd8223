/*
 * Binds UserMessage items to notification rows. Each row gets read-state colours, an icon picked
 * from the title type, the title, a date line, the message and an optional link label. The date
 * line compares each message's date prefix with the day string captured when the adapter is built.
 * onBind sets every view in both branches, so a recycled row keeps nothing from its previous item.
 */
package com.jalvelix.baselib.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.helper.OnViewClickListener;
import com.jalvelix.baselib.model.UserMessage;
import com.jalvelix.baselib.utils.DateUtils;
import com.jalvelix.baselib.utils.StringUtils;
import com.jalvelix.baselib.utils.Utils;

import java.util.Date;

public class NotificationAdapter extends BaseRecycleAdapter<NotificationAdapter.ViewHolder, UserMessage> {

    private Context context;

    private com.jalvelix.baselib.helper.OnViewClickListener viewClickListener;

    /**
     * Computed once in the constructor, so every row compares against the day the adapter was
     * built, not the day it is drawn.
     */
    private String todayStr;

    public NotificationAdapter(Context context) {
        super(context);
        this.context = context;
        todayStr = DateUtils.getTodayData(new Date());
    }

    public void setViewClickListener(com.jalvelix.baselib.helper.OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.onBind(getDataList().get(position), position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivType;
        TextView tvTitle, tvForm, tvMessage, tvLink;
        ColorStateList titleColors, formColors, messageColors, linkColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivType = itemView. findViewById(R.id.iv_type);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvMessage = itemView.findViewById(R.id.tv_message);
            tvForm = itemView.findViewById(R.id.tv_form);
            tvLink = itemView.findViewById(R.id.tv_link);
            // The layout's own colour lists are saved before any bind changes them, so the
            // non-read branch can put them back on a recycled row that last showed color_22.
            titleColors = tvTitle.getTextColors();
            formColors = tvForm.getTextColors();
            messageColors = tvMessage.getTextColors();
            linkColors = tvLink.getTextColors();
        }

        public void onBind(UserMessage data, int i) {
            // Only isRead == 1 sets the dark text colours and the orange circle; any other value
            // restores the layout's text colours and sets a translucent circle background.
            if (data.getIsRead() == 1) {
                tvTitle.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_22));
                tvMessage.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_22));
                tvForm.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_22));
                tvLink.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_22));
                ivType.setBackgroundResource(R.drawable.shape_orange_circle);
            }else {
                tvTitle.setTextColor(titleColors);
                tvMessage.setTextColor(messageColors);
                tvForm.setTextColor(formColors);
                tvLink.setTextColor(linkColors);
                ivType.setBackground(Utils.getCircleDrawable(ContextCompat.getColor(context, (R.color.transparent_dark_c22_20))));
            }

            // Types 15 to 24 inclusive get the camp icon, 1, 2, 3, 7, 8 and 9 get the leaf icon,
            // and any other value gets the hope icon, e.g. 20 gives camp, 8 gives leaf, 5 gives
            // hope.
            if (data.getTitleType() >= 15 && data.getTitleType() <= 24) {
                ivType.setImageResource(R.drawable.ic_notification_type_camp);
            }else if (data.getTitleType()==1||data.getTitleType()==2||data.getTitleType()==3||data.getTitleType()==7||data.getTitleType()==8||data.getTitleType()==9){
                ivType.setImageResource(R.drawable.ic_notification_type_leaf);
            }else{
                ivType.setImageResource(R.drawable.ic_notification_type_hope);
            }
            tvTitle.setText(data.getTitle());
            // A null date, or one shorter than 10 characters, clears tvForm.
            if (data.getCreateDate() != null && data.getCreateDate().length()>=10) {
                // The first ten characters are taken as the day part and must match todayStr
                // exactly; a match shows a relative time parsed from the full string.
                if (todayStr.equals(data.getCreateDate().substring(0, 10))) {
                    tvForm.setText(DateUtils.getDistanceTime(DateUtils.parseDateTime(data.getCreateDate())));
                } else {
                    // Other days show the string with hyphens turned into dots, cut to 16
                    // characters when longer; the cut length comes from the original string, which
                    // replace leaves the same length, so a 19-character value keeps its first 16.
                    tvForm.setText(data.getCreateDate().replace("-", ".").substring(0, Math.min(16, data.getCreateDate().length())));
                }
            } else {
                tvForm.setText("");
            }
            tvMessage.setText(data.getMessage());
            // The link label is shown only when the message names an Android class; its text is
            // set in both cases, so a hidden label still holds the link type name.
            if(StringUtils.isNotEmpty(data.getAndroidClassName())){
                tvLink.setVisibility(View.VISIBLE);
            }else {
                tvLink.setVisibility(View.GONE);
            }
            tvLink.setText(data.getLinkTypeName());
        }
    }
}
