/*
 * Shows a flat list of category tree nodes in one of three row styles, chosen once by the type
 * passed to the constructor rather than row by row. Binding sets each row's text and highlight
 * from the node's isClick flag and attaches a click listener. In the first two styles, the shared
 * isSelect flag also fires one automatic click on the first row bound. A click in those styles
 * clears isClick on every node, marks the clicked one, posts a full refresh through a Handler and
 * reports the position to the listener, so selection state lives in the nodes rather than the
 * views.
 */
package com.garrario.module_shop.adapter.sort;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.view.treelist.TreeNode;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.sort.FirstSortBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CategoryFirstAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Starts true, so the first bind in the first or second style clicks its row once; after that
     * it stays false for this adapter's lifetime, so later binds never auto-select.
     */
    private boolean isSelect = true;
    OnItemClickLister onItemClickLister;
    /**
     * Holds FIRST_CATEGORY, SENCOND_CATEGORY or THRID_CATEGORY; any other value also gets the
     * third style.
     */
    private int Type;
    List<TreeNode<FirstSortBean>> dataToBind;
    public CategoryFirstAdapter(Context context, List<TreeNode<FirstSortBean>> dataToBind, int type, OnItemClickLister onItemClickLister) {
        // The field has no initializer, so this branch always runs and the adapter keeps its own
        // list of the caller's nodes. Later changes to the caller's list are not seen here, but
        // the node objects themselves are shared.
        if (null == this.dataToBind) {
            this.dataToBind = new ArrayList<>();
        }
        this.onItemClickLister = onItemClickLister;
        this.dataToBind.addAll(dataToBind);
        this.context = context;
        this.Type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // viewType is ignored: every row gets the holder picked by Type, and onBindViewHolder then
        // dispatches on the holder class.
        if (Type == FIRST_CATEGORY) {
            viewHolder = new FirstViewHolder(LayoutInflater.from(context).inflate(R.layout.shop_view_tree_leaf, parent, false));
        } else if (Type == SENCOND_CATEGORY) {
            viewHolder = new SecondViewHolder(LayoutInflater.from(context).inflate(R.layout.shop_view_tree_level_0, parent, false));
        } else {
            viewHolder = new ThirdViewHolder(LayoutInflater.from(context).inflate(R.layout.shop_view_tree_level_1, parent, false));
        }
        return viewHolder;
    }


    public static final int FIRST_CATEGORY = 1;
    public static final int SENCOND_CATEGORY = 2;
    public static final int THRID_CATEGORY = 3;

    @SuppressLint("ResourceType")
    private void SecondHolder(SecondViewHolder secondViewHolder, int position) {
        if (dataToBind.get(position).isClick) {
            secondViewHolder.mContainer.setBackgroundColor(context.getResources().getColor(R.color.color_text_E8E8E8));
            secondViewHolder.mLevelIcon.setVisibility(View.VISIBLE);
            secondViewHolder.mTV.setTypeface(Typeface.DEFAULT_BOLD);

        } else {
            secondViewHolder.mContainer.setBackgroundColor(Color.WHITE);
            secondViewHolder.mLevelIcon.setVisibility(View.INVISIBLE);
            secondViewHolder.mTV.setTypeface(Typeface.DEFAULT);

        }
        secondViewHolder.mTV.setText(dataToBind.get(position).getData().getCategoryName());
        secondViewHolder.mTV.setOnClickListener(component -> {
            onSecondItemClick(position, component);
        });
        // Clicking during binding runs onSecondItemClick, which highlights this row and notifies
        // the listener, giving an initial selection without a user tap.
        if (isSelect) {
            isSelect = false;
            secondViewHolder.mTV.performClick();
        }

    }

    private void onSecondItemClick(int position, View component) {
        if (null != onItemClickLister) {
            for (TreeNode<FirstSortBean> item : dataToBind) {
                item.setClick(false);
            }
            dataToBind.get(position).setClick(true);
            // The refresh is posted instead of run now because this path can run inside
            // onBindViewHolder via performClick, and RecyclerView rejects notifyDataSetChanged
            // while it is laying out.
            Handler handler = new Handler();
            handler.post(() -> {
                notifySecondLevelChanged();
            });

            // The listener is called at once, before the posted refresh redraws the highlight.
            onItemClickLister.OnItemClick(position);

        }
    }

    /**
     * Follows the same steps as onSecondItemClick, but refreshes through notifyFirstLevelChanged.
     */
    private void onFirstItemClick(int position, View component) {
        if (null != onItemClickLister) {
            for (TreeNode<FirstSortBean> item : dataToBind) {
                item.setClick(false);
            }
            dataToBind.get(position).setClick(true);
            Handler handler = new Handler();
            handler.post(() -> {
                notifyFirstLevelChanged();
            });

            onItemClickLister.OnItemClick(position);

        }
    }

    private void notifySecondLevelChanged() {
        notifyDataSetChanged();
    }

    private void firstHolder(FirstViewHolder firstViewHolder, int position) {
        firstViewHolder.mTV.setText(dataToBind.get(position).getData().getCategoryName());
        if (dataToBind.get(position).isClick) {
            firstViewHolder.view.setVisibility(View.VISIBLE);
            firstViewHolder.mTV.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            // Unselected rows use GONE rather than INVISIBLE for the marker line, so it takes no
            // space.
            firstViewHolder.view.setVisibility(View.GONE);
            firstViewHolder.mTV.setTypeface(Typeface.DEFAULT);
        }
        firstViewHolder.mTV.setOnClickListener(component -> {
            onFirstItemClick(position, component);
        });
        if (isSelect) {
            isSelect = false;
            firstViewHolder.mTV.performClick();
        }
    }

    private void notifyFirstLevelChanged() {
        notifyDataSetChanged();
    }

    /**
     * Third-style clicks only report the position; no isClick flag changes and nothing is
     * refreshed.
     */
    private void onThirdItemClick(int position, View component) {
        if (onItemClickLister != null) {
            onItemClickLister.OnItemClick(position);
        }
    }

    private void thirdHolder(ThirdViewHolder thirdViewHolder, int position) {
        // Position 0 is clicked on every one of its binds, not just once, and before the listener
        // below is set, so the click reaches whatever listener the recycled view already held.
        if (position == 0) {
            thirdViewHolder.mTV.performClick();
        }
        thirdViewHolder.mTV.setText(dataToBind.get(position).getData().getCategoryName());
        thirdViewHolder.mTV.setOnClickListener(component -> {
            onThirdItemClick(position, component);

        });

    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FirstViewHolder) {
            firstHolder((FirstViewHolder) holder, position);

        } else if (holder instanceof SecondViewHolder) {
            SecondHolder((SecondViewHolder) holder, position);

        } else {
            thirdHolder((ThirdViewHolder) holder, position);

        }

    }

    /**
     * Returns the adapter's own list, so changes made through it show after the next notify call.
     */
    public List<TreeNode<FirstSortBean>> getDataToBind() {
        return dataToBind;
    }

    @Override
    public int getItemCount() {
        return dataToBind.size();
    }

    public class FirstViewHolder extends RecyclerView.ViewHolder {
        public TextView mTV;
        public View view;

        public FirstViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            mTV = itemView.findViewById(R.id.textView_sort_name);
            view = itemView.findViewById(R.id.shop_line);
        }
    }

    public class SecondViewHolder extends RecyclerView.ViewHolder {
        public TextView mTV;
        public RelativeLayout mContainer;
        public ImageView mLevelIcon;

        public SecondViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            mTV = itemView.findViewById(R.id.textView_sort_name);
            mContainer = itemView.findViewById(R.id.container);
            mLevelIcon = itemView.findViewById(R.id.level_icon);
        }
    }

    public class ThirdViewHolder extends RecyclerView.ViewHolder {
        public TextView mTV;

        public ThirdViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            mTV = itemView.findViewById(R.id.textView_sort_name);
        }
    }

    /**
     * Receives the adapter position of the clicked row; in the first two styles the node's isClick
     * is already set when this runs.
     */
    public interface OnItemClickLister {
        void OnItemClick(int position);
    }

}
