/*
 * A bottom-sheet dialog that lists strings and reports which row was tapped, as both a position
 * and its text. The Builder inflates the layout, attaches the adapter and registers itself as the
 * row click listener. The setters store the title, cancel text, rows and listener before show().
 * show() hides the title and cancel views when their text is empty. A row tap or a cancel tap
 * dismisses the dialog first, and only a row tap reaches the OnListener.
 */
package com.garrario.module_base.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BottomItemListDialog {

    public interface OnListener {

        /**
         * 选择条目时回调
         *
         * @param position 选择的条目位置
         */
        void onSelected(int position, String menuTitle);
    }

    public final static class Builder extends BaseDialog.Builder<Builder>
            implements OnItemClickListener {

        private final TextView mTvBottomTitle;
        private final TextView mTvBottomCancel;
        private BottomListAdapter mAdapter;
        private OnListener mOnListener;
        private String title;
        private String cancel;

        /**
         * setContentView must run before the findViewById calls, because the views are looked up
         * inside that layout.
         */
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.base_bottom_dialog);
            setAnimStyle(AnimAction.BOTTOM);

            RecyclerView recyclerView = findViewById(R.id.bottom_Recycler);
            mTvBottomTitle = findViewById(R.id.tv_bottom_title);
            mTvBottomCancel = findViewById(R.id.tv_bottom_cancel);

            mAdapter = new BottomListAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);

            // The cancel view is routed to onClick below, which dismisses without notifying the
            // listener.
            setOnClickListener(R.id.tv_bottom_cancel);
        }

        @Override
        public void onClick(View v) {
            dismiss();
        }

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            // 取消显示
            dismiss();
            // position indexes the adapter's data. The text passed is therefore the same string
            // given at that index to setList.
            if (mOnListener != null) {
                mOnListener.onSelected(position, mAdapter.getData().get(position));
            }
        }

        public Builder setCancelTitle(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setList(List<String> data) {
            mAdapter.setList(data);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mOnListener = listener;
            return this;
        }

        /**
         * Unlike setCancelTitle, this writes the text at once. It also reveals the top divider,
         * even for an empty title, while show() hides only the title view.
         */
        public Builder setTitle(String title) {
            this.title = title;
            if (mTvBottomTitle != null) {
                mTvBottomTitle.setText(title);
            }
            findViewById(R.id.view_line_top).setVisibility(View.VISIBLE);
            return this;
        }

        @Override
        public BaseDialog show() {
            // Visibility is decided here from the stored strings, so it reflects the last setter
            // call. A null or empty string gives GONE.
            mTvBottomTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            mTvBottomCancel.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
            return super.show();
        }
    }

    /**
     * Binds each string into the tv_content view of one item layout.
     */
    private static final class BottomListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private BottomListAdapter() {
            super(R.layout.base_bottom_dialog_item);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_content, item);
        }
    }
}
