/*
 * Builds a bottom-sliding list dialog whose rows carry an optional tag parsed from each string.
 * The adapter keeps the tag on the row's text view. A tap on that text view reaches
 * onItemChildClick, which reads the text and tag back from the view and passes them with the
 * position to the listener. The mAutoDismiss flag decides whether item, cancel and close taps
 * close the dialog. The cancel view stays hidden unless setIsCancel(true) is called.
 */
package com.garrario.module_base.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BottomListDialog {

    private final static class BottomListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private BottomListAdapter() {
            super(R.layout.base_bottom_dialog_list_item);
            // Registering tv_content is what routes row taps to onItemChildClick; a tap elsewhere
            // in the row fires no callback here.
            addChildClickViewIds(R.id.tv_content);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, String s) {
            // Items have the form "text-tag"; the optional tag is kept on the view
            String[] split = s.split("-");
            // For example, "Camera-1" shows Camera with tag "1", and "a-b-c" shows a with tag b,
            // dropping c. A string with no '-' shows whole and clears the tag.
            TextView textView = (TextView) baseViewHolder.getView(R.id.tv_content);
            textView.setText(split[0]);
            if (split.length > 1) {
                textView.setTag(split[1]);
            } else {
                // The tag is cleared explicitly because a recycled view would otherwise keep the
                // tag of an earlier row.
                textView.setTag(null);
            }
        }
    }

    public static final class Builder extends BaseDialog.Builder<Builder> implements  OnItemChildClickListener {

        private TextView tvCancel;
        private TextView tvTitle;
        private ImageView ivClose;
        private BottomListAdapter mAdapter;

        private OnListener mListener;

        /**
         * When true, the default, every tap on an item, the cancel text or the close icon
         * dismisses the dialog. When false, the caller must dismiss it.
         */
        private boolean mAutoDismiss = true;
        private int cancelColor = -1;
        private int contentColor = -1;


        public Builder(Context context) {
            super(context);

            setContentView(R.layout.base_bottom_dialog_list);
            setAnimStyle(AnimAction.BOTTOM);

            RecyclerView recyclerView = findViewById(R.id.bottom_Recycler);
            tvCancel = findViewById(R.id.tv_cancel);
            ivClose = findViewById(R.id.iv_close);
            tvTitle = findViewById(R.id.tv_title);
            tvCancel.setVisibility(View.GONE);
            mAdapter = new BottomListAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemChildClickListener(this);

            // The cancel text and the close icon share onClick, so they behave the same.
            setOnClickListener(R.id.tv_cancel);
            setOnClickListener(R.id.iv_close);
        }

        @Override
        public void onClick(View v) {
            if (mAutoDismiss) {
                dismiss();
            }
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setList(List<String> list) {
            mAdapter.setList(list);
            return this;
        }

        public Builder setCancel(String text) {
            tvCancel.setText(text);
            return this;
        }

        /**
         * The cancel view is hidden in the constructor, so text set through setCancel stays
         * invisible until this is called with true.
         */
        public Builder setIsCancel(boolean isCancel) {
            tvCancel.setVisibility(isCancel ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            mAutoDismiss = autoDismiss;
            return this;
        }
        public Builder setContentColor(@ColorInt int seta) {
            return this;
        }
        public Builder setCancelColor(@ColorInt int seta) {
            tvCancel.setTextColor(seta);
            return this;
        }
        @Override
        public Builder setTextColor(int contentColor, int cancelColor) {
            return super.setTextColor(contentColor, cancelColor);
        }
        public Builder setTitleColor(@ColorInt int seta) {
            tvTitle.setTextColor(seta);
            return this;
        }
        public Builder setTitle(String title) {
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }
            return this;
        }
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
            // Dismissal comes before the callback, as in onClick.
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener != null) {
                // The clicked view is the tv_content TextView, the only registered child id, so
                // the cast holds. Its tag is the String or null set in convert. For example, a row
                // built from "Delete" at position 2 reports (2, "Delete", null).
                TextView textView = (TextView) view;
                mListener.onSelected(position, textView.getText().toString(), (String) textView.getTag());
            }
        }
    }


    public interface OnListener {
        void onSelected(int position, String text, String tag);
    }
}
