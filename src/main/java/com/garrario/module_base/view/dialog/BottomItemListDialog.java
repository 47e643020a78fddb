/*
 * Builds a bottom-sliding list dialog of plain strings. The Builder inflates the layout, attaches
 * an adapter to the recycler view and registers itself for item clicks and for the cancel view's
 * click. Callers then chain setList, setTitle and setListener before show. Tapping an item
 * dismisses the dialog and reports the position and text, while tapping the cancel view only
 * dismisses. show decides the title's visibility from the last setTitle value.
 */
package com.garrario.module_base.view.dialog;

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

    private final static class BottomListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private BottomListAdapter() {
            super(R.layout.base_bottom_dialog_item);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, String s) {
            baseViewHolder.setText(R.id.tv_content, s);
            // The divider under a row is hidden only for the last row. With three items, positions
            // 0 and 1 keep it and position 2 loses it.
            int position = baseViewHolder.getAdapterPosition();
            baseViewHolder.getView(R.id.dialog_bottom_line).setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    public static final class Builder extends BaseDialog.Builder<Builder> implements OnItemClickListener {

        private final TextView mTvBottomCancel;
        private final TextView mTvBottomTitle;

        private BottomListAdapter mAdapter;

        private OnListener mOnListener;

        private String title;
        private String cancel;

        public String getTitle() {
            return title;
        }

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

            // Only the cancel view routes to onClick; the rows go through onItemClick instead.
            setOnClickListener(R.id.tv_bottom_cancel);
        }

        @Override
        public void onClick(View v) {
            dismiss();
        }

        public Builder setListener(OnListener listener) {
            mOnListener = listener;
            return this;
        }

        public Builder setList(List<String> list) {
            mAdapter.setList(list);
            return this;
        }

        public Builder setCancelTitle(String cancel) {
            this.cancel = cancel;
            return this;
        }

        /**
         * The text is applied at once, but whether the title shows is decided later in show from
         * the stored string. The top divider turns visible on every call, even with an empty
         * title.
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
        public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
            // The dialog is dismissed before the listener runs. The text passed on is read from
            // the adapter's data at the clicked position.
            dismiss();
            if (mOnListener != null) {
                mOnListener.onSelected(position, mAdapter.getData().get(position));
            }
        }

        @Override
        public BaseDialog show() {
            // A title that is empty, null or never set hides the title view.
            mTvBottomTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

            mTvBottomCancel.setVisibility(View.GONE);

            return super.show();
        }
    }

    public interface OnListener {
        void onSelected(int position, String text);
    }
}
