// Stand-in for XUI (com.xuexiang.xui): a RecyclerView adapter over a list of items, with item
// click and long-click listeners, list editing (refresh, loadMore, add, delete, clear) and a
// single selected position.
package com.xuexiang.xui.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class XRecyclerAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    protected final List<T> mData = new ArrayList<>();
    protected int mSelectPosition = -1;
    private RecyclerViewHolder.OnItemClickListener<T> mClickListener;
    private RecyclerViewHolder.OnItemLongClickListener<T> mLongClickListener;

    public XRecyclerAdapter() {
    }

    public XRecyclerAdapter(Collection<T> list) {
        if (list != null) {
            mData.addAll(list);
        }
    }

    /** Makes the holder for a row of this view type. */
    @NonNull
    protected abstract V getViewHolder(@NonNull ViewGroup parent, int viewType);

    /** Fills a row. */
    protected abstract void bindData(@NonNull V holder, int position, T item);

    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final V holder = getViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mClickListener != null && position != RecyclerView.NO_POSITION) {
                mClickListener.onItemClick(v, getItem(position), position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mLongClickListener != null && position != RecyclerView.NO_POSITION) {
                mLongClickListener.onItemLongClick(v, getItem(position), position);
                return true;
            }
            return false;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        bindData(holder, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** Null for a position outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public List<T> getData() {
        return mData;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /** Replaces the whole list and clears the selection. */
    public XRecyclerAdapter<T, V> refresh(Collection<T> collection) {
        mData.clear();
        if (collection != null) {
            mData.addAll(collection);
        }
        mSelectPosition = -1;
        notifyDataSetChanged();
        return this;
    }

    /** Appends to the end of the list. */
    public XRecyclerAdapter<T, V> loadMore(Collection<T> collection) {
        if (collection != null) {
            int start = mData.size();
            mData.addAll(collection);
            notifyItemRangeInserted(start, collection.size());
        }
        return this;
    }

    public XRecyclerAdapter<T, V> add(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
        return this;
    }

    public XRecyclerAdapter<T, V> add(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position);
        return this;
    }

    public XRecyclerAdapter<T, V> delete(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            notifyItemRemoved(position);
        }
        return this;
    }

    public XRecyclerAdapter<T, V> clear() {
        mData.clear();
        mSelectPosition = -1;
        notifyDataSetChanged();
        return this;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    /** Rebinds the old and the new selected rows. -1 clears the selection. */
    public XRecyclerAdapter<T, V> setSelectPosition(int selectPosition) {
        int old = mSelectPosition;
        mSelectPosition = selectPosition;
        if (old >= 0) {
            notifyItemChanged(old);
        }
        if (selectPosition >= 0) {
            notifyItemChanged(selectPosition);
        }
        return this;
    }

    public T getSelectItem() {
        return getItem(mSelectPosition);
    }

    public XRecyclerAdapter<T, V> setOnItemClickListener(RecyclerViewHolder.OnItemClickListener<T> listener) {
        mClickListener = listener;
        return this;
    }

    public XRecyclerAdapter<T, V> setOnItemLongClickListener(RecyclerViewHolder.OnItemLongClickListener<T> listener) {
        mLongClickListener = listener;
        return this;
    }

    /** Inflates a row layout for parent without attaching it. */
    protected View inflateView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
