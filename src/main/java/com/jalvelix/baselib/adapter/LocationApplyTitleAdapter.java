/*
 * Shows a list of HopeQa entries as tappable titles. onCreateViewHolder inflates one row,
 * onBindViewHolder passes the item at that position to the holder, and the holder sets the title
 * text, its colour and an indicator view from the item's show flag. A tap only reports the
 * position to the listener given to setOnViewClickListener and changes no flag. setNoSelect clears
 * every flag and redraws the list.
 */
package com.jalvelix.baselib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.model.HopeQa;

public class LocationApplyTitleAdapter extends BaseRecycleAdapter<LocationApplyTitleAdapter.ViewHolder, HopeQa> {

    private Context context;

    /**
     * Read by every holder at click time rather than at bind time, so a listener set after binding
     * still receives taps; it may stay null, and then taps are ignored.
     */
    LocationApplyTitleAdapter.OnViewClickListener onViewClickListener;

    public LocationApplyTitleAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public LocationApplyTitleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocationApplyTitleAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_left_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LocationApplyTitleAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.onBind(getDataList().get(position), position);
    }

    /**
     * Resets the show flag on every item, then redraws all rows, so each title goes grey and each
     * indicator is hidden; an empty list just triggers a redraw.
     */
    public void setNoSelect() {
        for (HopeQa data : getDataList()) {
            data.setShow(false);
        }
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvView = itemView.findViewById(R.id.tv_view);
        }

        /**
         * Titles longer than three characters are split after the second character, e.g. "ABCDE"
         * becomes "AB\nCDE" and "ABCD" becomes "AB\nCD"; three or fewer pass unchanged, and null
         * becomes an empty string.
         */
        public String getLineTitle(String title) {
            if (title == null) {
                return "";
            }
            if (title.length() > 3) {
                return title.substring(0, 2) + "\n" + title.substring(2, title.length());
            } else {
                return title;
            }
        }

        /**
         * The click listener captures the position passed at bind time, so a tap reports the index
         * the row had when it was last bound.
         */
        public void onBind(HopeQa model, final int postion) {
            tvTitle.setText(getLineTitle(model.getName()));
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onViewClickListener != null) {
                        onViewClickListener.onViewClick(postion);
                    }
                }
            });
            // The show flag selects the colour: color_22 when it is set, color_c0c0 otherwise.
            tvTitle.setTextColor(ContextCompat.getColor(context.getApplicationContext(), model.isShow() ? R.color.color_22 : R.color.color_c0c0));
            // INVISIBLE rather than GONE keeps the indicator's space, so rows do not change size
            // as the selection moves.
            tvView.setVisibility(model.isShow() ? View.VISIBLE : View.INVISIBLE);
        }
    }


    public void setOnViewClickListener(LocationApplyTitleAdapter.OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onViewClick(int position);
    }
}
