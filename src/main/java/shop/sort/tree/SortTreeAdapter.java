/*
 * A RecyclerView adapter for one level of the sort category tree; one view type fixed at
 * construction sets the layout of every row. Type 1 rows show a divider and type 2 rows show an
 * icon, both with bold text when an item is flagged. Clicking a type 1 or type 2 row flags it
 * alone and refreshes the list; any other type uses LeafClickListener, which only reports the
 * position. autoSelectFirst makes the first type 1 or type 2 row bound click itself once, so the
 * listener gets a first selection without user input.
 */
package shop.sort.tree;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.sort.SortBean;

import java.util.ArrayList;
import java.util.List;

public class SortTreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A single value for all rows, because getItemViewType is not overridden: 1 is leaf, 2 is
     * level, and anything else is a plain name.
     */
    public final int viewType;
    public Context context;
    /**
     * When null, clicks on type 1 and type 2 rows change nothing, and that includes the automatic
     * first click.
     */
    public ItemClickListener listener;
    // the first bound leaf or level item clicks itself once
    public boolean autoSelectFirst = true;
    /**
     * The adapter's own list, which the click handlers read and flag directly.
     */
    public List<SortBean> items;

    public SortTreeAdapter(Context context, List<SortBean> list, int viewType, ItemClickListener listener) {
        // items has no initializer and is always null here, so a new list is made; the caller's
        // list must not be null, because all of it is copied.
        if (items == null) {
            items = new ArrayList<>();
        }
        this.listener = listener;
        items.addAll(list);
        this.context = context;
        this.viewType = viewType;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LeafHolder) {
            LeafHolder realHolder = (LeafHolder) holder;
            realHolder.nameView.setText(items.get(position).getCategoryName());
            if (items.get(position).isClick()) {
                realHolder.divider.setVisibility(View.VISIBLE);
                realHolder.nameView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                realHolder.divider.setVisibility(View.GONE);
                realHolder.nameView.setTypeface(Typeface.DEFAULT);
            }
            // Each bind attaches a new handler holding the position at bind time.
            realHolder.nameView.setOnClickListener(new SortLevelClickListener(this, position));
            if (this.autoSelectFirst) {
                // The flag is cleared before performClick, so the rebind that the click's posted
                // refresh causes does not click again; whichever row binds first is the one
                // selected.
                this.autoSelectFirst = false;
                realHolder.nameView.performClick();
            }
        } else if (holder instanceof LevelHolder) {
            LevelHolder realHolder = (LevelHolder) holder;
            if (items.get(position).isClick()) {
                realHolder.levelIcon.setVisibility(View.VISIBLE);
                realHolder.nameView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so names line up whether or
                // not they are selected.
                realHolder.levelIcon.setVisibility(View.INVISIBLE);
                realHolder.nameView.setTypeface(Typeface.DEFAULT);
            }
            realHolder.nameView.setText(items.get(position).getCategoryName());
            realHolder.nameView.setOnClickListener(new SortItemClickListener(this, position));
            if (this.autoSelectFirst) {
                this.autoSelectFirst = false;
                realHolder.nameView.performClick();
            }
        } else {
            SortNameHolder realHolder = (SortNameHolder) holder;
            realHolder.nameView.setText(items.get(position).getCategoryName());
            // Plain rows only report clicks; they never change flags and never auto-select.
            realHolder.nameView.setOnClickListener(new LeafClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The int argument is ignored; the layout depends only on the viewType field.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.shop_view_tree_leaf, viewGroup, false);
            return new LeafHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.shop_view_tree_level_0, viewGroup, false);
            return new LevelHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.shop_view_tree_level_1, viewGroup, false);
            return new SortNameHolder(view);
        }
    }

    public class LeafHolder extends RecyclerView.ViewHolder {
        public View divider;
        public TextView nameView;

        public LeafHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.textView_sort_name);
            divider = itemView.findViewById(R.id.shop_line);
        }
    }

    public class LevelHolder extends RecyclerView.ViewHolder {
        public ImageView levelIcon;
        public TextView nameView;

        public LevelHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.textView_sort_name);
            RelativeLayout container = itemView.findViewById(cn.rongcloud.im.R.id.container);
            levelIcon = itemView.findViewById(R.id.level_icon);
        }
    }

    public class SortNameHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public SortNameHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.textView_sort_name);
        }
    }

    /**
     * Receives the adapter position of a clicked row, or of the row that selected itself.
     */
    public interface ItemClickListener {
        void onPositionSelected(int position);
    }
}
