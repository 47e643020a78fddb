/*
 * Builds a bottom-anchored list picker. Strings passed to setList go into an adapter that splits
 * each one into shown text and a tag id. A tap on a row's text view reaches onItemChildClick,
 * which closes the dialog when auto-dismiss is on and then hands the listener the row position,
 * text and id. The cancel text only closes the dialog, and the builder can change its label, color
 * and visibility.
 */
package com.garrario.module_home.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.R;
import com.garrario.module_base.dialog.AnimAction;
import com.garrario.module_base.dialog.BaseDialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BottomListDialog {

    public interface OnListener {

        void onSelected(int position, String text,String id);
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements  OnItemChildClickListener {

        /**
         * Kept as a field so the setters below can restyle the cancel text after construction.
         */
        private final TextView tvCancel;
        private boolean mAutoDismiss = true;

        private int cancelColor= Color.WHITE;
        private int contentColor=Color.WHITE;

        private BottomListAdapter mAdapter;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.base_bottom_dialog_list);
            setAnimStyle(AnimAction.BOTTOM);

            RecyclerView recyclerView = findViewById(R.id.bottom_Recycler);
            tvCancel = findViewById(R.id.tv_cancel);
            mAdapter = new BottomListAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(mAdapter);
            // Rows report taps through the adapter's child-click callback rather than the
            // item-click one, because tv_content is the only view registered as a clickable child.
            mAdapter.setOnItemChildClickListener(this);

            setOnClickListener(R.id.tv_cancel);
        }

        @Override
        public void onClick(View v) {
            // The cancel text is the only view this builder registers, so with auto-dismiss off a
            // cancel tap leaves the dialog open.
            if (mAutoDismiss) {
                dismiss();
            }
        }

        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            // The dismiss call comes before the callback, so the listener always runs after the
            // close has been requested.
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener != null) {
                // The cast holds because tv_content is the only registered child id, so the
                // clicked view is the row's TextView; its tag is the id that convert stored.
                TextView tv= (TextView) view;
                mListener.onSelected(position, tv.getText().toString(),(String)tv.getTag());
            }
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            mAutoDismiss = autoDismiss;
            return this;
        }

        public Builder setCancel(String cancel){
            tvCancel.setText(cancel);
            return this;
        }
        public Builder setCancelColor(@ColorInt int color){
            tvCancel.setTextColor(color);
            return this;
        }
        public Builder setContentColor(@ColorInt  int color){
            return this;
        }


        /**
         * Overridden only to return this Builder so the call can stay in a chain.
         */
        @Override
        public Builder setTextColor(int cancel, int other) {
            super.setTextColor(cancel, other);
            return this;
        }

        public Builder setIsCancel(boolean isCancel){

            // GONE rather than INVISIBLE, so a hidden cancel row takes no space.
            tvCancel.setVisibility(isCancel?View.VISIBLE:View.GONE);

            return this;
        }

        public Builder setList(List<String> data) {
            mAdapter.setList(data);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    private static final class BottomListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private BottomListAdapter() {
            super(R.layout.base_bottom_dialog_list_item);
            addChildClickViewIds(R.id.tv_content);
        }

        // Items are "text-id": the text is shown, the id is kept as the view's tag
        @Override
        protected void convert(@NotNull BaseViewHolder helper, String item) {
            // For example, "Chair-7" shows "Chair" and tags the view with "7", which
            // onItemChildClick then passes to the listener as the id.
            String[] split = item.split("-");
            TextView textView=helper.getView(R.id.tv_content);
            textView.setText(split[0]);

            textView.setTag(split[1]);

        }
    }
}
