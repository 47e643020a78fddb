/*
 * Shows text labels laid out by a flexbox layout manager, with at most one label selected. The
 * selection lives in checkedPosition; each bind derives the selected look from it and mirrors it
 * into checkedPositions. A tap on an unselected label moves checkedPosition and rebinds every row
 * so the old label is cleared. It then reports the new position and text to the callback.
 */
package app.shop.adapter;

import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of text labels of which one is checked (the evaluation type filter). Tapping a label checks
 * it and tells the callback.
 */
public class CheckableStringAdapter extends RecyclerView.Adapter<CheckableStringAdapter.LabelHolder> {

    /** Told which label was checked. */
    public interface Callback {
        default void onChecked(int position, String label) {
        }
    }

    /**
     * Filled only during binding, so it holds only positions that have been bound at least once.
     */
    public final SparseBooleanArray checkedPositions = new SparseBooleanArray();
    public final List<String> items = new ArrayList<>();
    /** -1 when no label is checked. */
    public int checkedPosition = -1;
    public Callback callback;

    /** Replaces the text of one label, e.g. to show a count. */
    public void updateTitle(int position, String title) {
        // An out-of-range position is ignored instead of throwing.
        if (position < 0 || position >= items.size()) return;
        items.set(position, title);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public LabelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int padH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        int padV = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, parent.getResources().getDisplayMetrics());
        textView.setPadding(padH, padV, padH, padV);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setBackgroundResource(com.pribevel.yunzhiniao.R.drawable.shop_selector_label);
        // Flexbox layout params let each label wrap its content. The margins reuse the 5dp
        // vertical padding on every side.
        RecyclerView.LayoutParams params = new com.google.android.flexbox.FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padV, padV, padV, padV);
        textView.setLayoutParams(params);
        return new LabelHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull LabelHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        textView.setText(items.get(position));
        boolean checked = position == checkedPosition;
        checkedPositions.put(position, checked);
        textView.setSelected(checked);
        textView.setOnClickListener(v -> {
            // The position is read at tap time because the bound position can be stale after
            // changes. A tap on the already-checked label, or on a row being removed, does
            // nothing.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || pos == checkedPosition) return;
            checkedPosition = pos;
            // Every row is rebound so the previously selected label loses its selected state.
            notifyDataSetChanged();
            if (callback != null) callback.onChecked(pos, items.get(pos));
        });
    }

    public static class LabelHolder extends RecyclerView.ViewHolder {
        public LabelHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
