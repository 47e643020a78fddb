/*
 * Shows a popup list in which each entry is an Object[] of a display string and a Long id. The row
 * whose id equals the id given to the builder is marked selected. The builder inflates the layout
 * and attaches the adapter to a RecyclerView. A click on a row's text view dismisses the popup and
 * passes the shown text and its id tag to the listener. Dismissals also reach the listener's
 * dismiss callback through the dismiss listener added in the constructor.
 */
package com.garrario.module_base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.widget.BasePopupWindow;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public final class ListPopup {

    /**
     * 滑动单选框
     *
     */
    public static final class Builder
            extends BasePopupWindow.Builder<Builder>
            implements OnItemChildClickListener {

        private final MenuAdapter mAdapter;

        private OnListener mListener;

        /**
         * currentOrgId names the entry to show selected; findViewById only works after
         * setContentView, because the recycler exists only in that layout.
         */
        public Builder(Context context,long currentOrgId) {
            super(context);

            setContentView(R.layout.base_pop_list);
            RecyclerView view = findViewById(R.id.recycler);
            view.setLayoutManager(new LinearLayoutManager(context));
            mAdapter = new MenuAdapter(currentOrgId);
            view.setAdapter(mAdapter);
            mAdapter.setOnItemChildClickListener(this);
            // The lambda reads mListener when the popup is dismissed, so a listener set after
            // construction still gets the dismiss callback.
            addOnDismissListener(popupWindow -> {
                if (mListener != null) { mListener.dismiss(); }
            });
        }

        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter,
                                     @NonNull View view,
                                     int position) {
            // With no listener set, a click does nothing at all and the popup stays open.
            if (mListener != null) {
                dismiss();
                // The clicked view is the tv_content child registered in the adapter, so the cast
                // holds, and its tag is the Long id set in convert.
                TextView textView = (TextView) view;
                Object tag = textView.getTag();
                String name = textView.getText().toString();
                mListener.onSelected(name,tag);
            }
        }

        public Builder setList(List<Object[]> list) {
            mAdapter.setList(list);
            return this;
        }
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    private static final class MenuAdapter
            extends BaseQuickAdapter<Object[], BaseViewHolder> {
        /**
         * Compared with each row's id to decide which row is drawn selected.
         */
        private long currentOrgId;

        private MenuAdapter(long id) {
            super(R.layout.base_pop_list_item);
            currentOrgId =id;
            // Only clicks on tv_content reach the child-click listener; clicks elsewhere in the
            // row are ignored.
            addChildClickViewIds(R.id.tv_content);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, Object[] data) {
            TextView textView =holder.getView(R.id.tv_content);
            // Each item needs a String at index 0 and a boxed Long at index 1, or a cast fails;
            // for example {"Org A", 7L} with currentOrgId 7 is drawn selected.
            long orgId = (Long) data[1];
            textView.setText((String) data[0]);
            textView.setTag(orgId);
            textView.setSelected(currentOrgId==orgId);
        }
    }

    public interface OnListener {
        /**
         * 选择回调
         */
        void onSelected(String name,Object tag);
        /**
         * 取消回调
         */
        void dismiss();
    }
}
