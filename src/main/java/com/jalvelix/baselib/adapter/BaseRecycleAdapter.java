/*
 * Holds an in-memory list of items for a RecyclerView, with add, prepend, remove, replace and
 * clear operations that each change listDatas and then notify the adapter. Subclasses supply the
 * view holders and may call the shared onBindViewHolder to get whole-row click and long-click
 * callbacks, which report the position the row had when it was last bound. The row count always
 * equals the size of listDatas.
 */
package com.jalvelix.baselib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvelix.baselib.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BaseRecycleAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    public Context context;
    /**
     * item viewType
     */
    public static int HEAD_VIEW = 10001;
    public static int NORMAL_VIEW = 10002;
    public static int FOOT_VIEW = 10003;
    public static int LOADING_VIEW = 10004;
    public static int NOT_DATA_VIEW = 10005;
    public List<View> footList;
    public List<View> headList;
    public LayoutInflater mInflater;
    /**
     * 数据对象列表
     */
    public List<T> listDatas;
    /**
     * This field and onItemLongClickListener are read when the tap happens, so a listener set
     * after binding still takes effect; null means the tap is ignored.
     */
    public OnItemClickListener onItemClickListener;

    public OnItemLongClickListener onItemLongClickListener;

    public OnViewClickListener onViewClickListener;


    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnViewClickListener {
        void onViewClick(int position, View view);
    }

    private int visibleThreshold = 5;
    private boolean canLoadMore = true;

    private View notDataView;

    public BaseRecycleAdapter(Context context) {
        init(context);
    }

    public BaseRecycleAdapter(Context context, OnViewClickListener onItemClickListener) {
        init(context);
        this.onViewClickListener = onItemClickListener;
    }

    public View getNotDataView() {
        return notDataView;
    }

    public void setNotDataView(View notDataView) {
        this.notDataView = notDataView;
    }

    /**
     * Shared by both constructors; the data list starts empty, so getItemCount returns 0 until
     * items are added.
     */
    void init(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        listDatas = new ArrayList<>();
    }

    /**
     * 添加新的数据项
     *
     * @param item 添加的数据项
     */
    public void add(T item) {
        if (item == null) {
            return;
        }
        listDatas.add(item);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Removes only when position is below the current size. The rows from position to the new
        // end are bound again, so their click listeners report their new positions.
        if (getDataList() != null && getDataList().size() > position) {
            getDataList().remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getDataList().size() - position);
        }
    }

    /**
     * 添加数据列表
     *
     * @param items 添加的数据列表
     */
    public void addAll(Collection<T> items) {
        // Any empty-data view is dropped first, even when nothing ends up being added. When
        // CollectionUtils.isEmpty reports the input empty, only a non-null collection is appended,
        // so an empty but non-null argument still triggers a full refresh.
        setNotDataView(null);
        if (CollectionUtils.isEmpty(items)) {
            if (items != null) {
                listDatas.addAll(items);
                notifyDataSetChanged();
            }
        } else {
            listDatas.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Prepends at index 0 in the items' iteration order: list [C] plus items [A, B] becomes [A, B,
     * C]. Every existing row shifts, so a full refresh is sent.
     */
    public void addAllBefor(Collection<T> items) {
        setNotDataView(null);
        if (CollectionUtils.isEmpty(items)) {
            if (items != null) {
                listDatas.addAll(0, items);
                notifyDataSetChanged();
            }
        } else {
            listDatas.addAll(0, items);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空数据
     */
    public void clear(boolean refresh) {
        listDatas.clear();
        // Skipping the refresh lets a caller that adds data right afterwards send one notification
        // instead of two.
        if (refresh) notifyDataSetChanged();
    }

    /**
     * 设置数据列表
     *
     * @param listDatas 数据列表
     */
    public void setDataList(List<T> listDatas) {
        // clear(false) avoids an intermediate empty frame; addAll then notifies once with the new
        // contents.
        clear(false);
        addAll(listDatas);
    }

    public List<T> getDataList() {
        return listDatas;
    }

    public T getItem(int position) {
        T t = null;
        // Returns null instead of throwing at or past the end: for a list of 3, position 2 yields
        // the item and position 3 yields null.
        if (isDataPosition(position)) {
            t = listDatas.get(position);
        }

        return t;
    }

    public boolean isDataPosition(int position) {
        return getDataList().size() > 0 && getDataList().size() > position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // The position is captured at bind time, so after inserts or moves a click reports the old
        // index until the row is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(position);
                }
                // Returning true consumes the long press, so no regular click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    private boolean listEmpty(List list) {
        if (list == null || list.isEmpty()) {
            return true;
        }

        return false;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }

    /**
     * Creates no holder here; both adapters shown in this package override it to inflate their own
     * layouts.
     */
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
