/*
 * A dropdown popup that lists the type names of AccusationType items and reports which row was
 * tapped. The caller fills it with addAll, opens it under an anchor view with show, and registers
 * an OnItemClick to receive the tapped position. The adapter reads the shared items list directly,
 * so addAll changes what the list shows. A row tap notifies the listener and then closes the
 * popup, and a tap on the root view outside the list also closes it.
 */
package com.jalvelix.baselib.widght.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.model.AccusationType;

import java.util.ArrayList;
import java.util.List;

public class SpinnerPopupWindow extends PopupWindow {

    Context mcontext;
    /**
     * Shared with MyAdapter, which reads this list on every getCount and getView, so it is changed
     * in place by addAll rather than replaced.
     */
    List<AccusationType> items = new ArrayList<>();
    /**
     * When this is null, row taps neither notify anyone nor close the popup.
     */
    private OnItemClick shareItem;
    MyAdapter myAdapter;


    public SpinnerPopupWindow(Context context) {
        this.mcontext = context;
        // Inflated with no parent, so the window size is set explicitly below with setWidth and
        // setHeight.
        View root = LayoutInflater.from(context).inflate(R.layout.popup_spinner, null, false);
        ListView listView = root.findViewById(R.id.list_view);
        myAdapter = new MyAdapter();
        listView.setAdapter(myAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

                if (shareItem != null) {
                    // pos indexes into items, so after addAll(list) it is also the index into the
                    // caller's list.
                    shareItem.OnItemClickListener(pos);
                    dismiss();
                }
            }
        });
        // Clicks that land on the root outside the ListView close the popup.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpinnerPopupWindow.this.dismiss();
            }
        });
        this.setContentView(root);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mcontext, R.color.transparent)));
        this.setAnimationStyle(R.style.PopupAnimation);
        this.setOutsideTouchable(false);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
    }


    public void show(View parent) {
        // The zero offsets place the popup directly against the anchor.
        showAsDropDown(parent, 0, 0, Gravity.BOTTOM);

    }

    public void setOnItemClickLiserer(OnItemClick shareItem) {
        this.shareItem = shareItem;
    }

    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is just the position, since items carry no id of their own.
            return i;
        }


        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Recycles rows: a new row is inflated once and its TextView is cached in the tag, and
            // a reused convertView takes the cached holder, so findViewById runs only for fresh
            // rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_feed_back, null);
                viewHolder = new ViewHolder();
                viewHolder.title = convertView.findViewById(R.id.title);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.title.setText(items.get(i).getTypeName());
            return convertView;
        }
    }


    class ViewHolder {
        public TextView title;
    }

    public interface OnItemClick {
        void OnItemClickListener(int pos);
    }

    /**
     * Replaces the contents instead of appending, and the list must be non-null; with two items
     * passed, getCount then returns 2 and the list redraws.
     */
    public void addAll(List<AccusationType> list) {
        items.clear();
        items.addAll(list);
        myAdapter.notifyDataSetChanged();
    }
}
