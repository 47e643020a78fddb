/*
 * Builds a bottom-anchored list dialog: the builder inflates a layout holding a RecyclerView and a
 * cancel text, fills the list with String[] rows, and reports a tapped row to an OnListener. Each
 * row shows element 0 of its array, and a selection passes elements 0 and 1 to the listener along
 * with the position. The auto-dismiss flag, true by default, decides whether a row tap or a cancel
 * tap closes the dialog. Setters return the builder so calls can be chained.
 */
package com.garrario.module_me.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.R;
import com.garrario.module_base.view.dialog.AnimAction;
import com.garrario.module_base.view.dialog.BaseDialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BottomListDialog {

    private final static class BottomListAdapter extends BaseQuickAdapter<String[],BaseViewHolder> {
        private BottomListAdapter(){
            super(R.layout.base_bottom_dialog_list_item);
        }

        /**
         * Binds one row: only the first array element is displayed, so later elements are data
         * that the row never shows.
         */
        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, String[] strings) {
            baseViewHolder.setText(R.id.tv_content,strings[0]);
        }
    }

    public final static class Builder
            extends BaseDialog.Builder<Builder> implements OnItemClickListener{

        private BottomListAdapter mAdapter;
        private boolean mAutoDismiss = true;
        private TextView tvCancel;

        public Builder(Context context){
            super(context);
            // The layout is set first because the two findViewById calls below look up the
            // recycler and the cancel view inside it.
            setContentView(R.layout.base_bottom_dialog_list);
            setAnimStyle(AnimAction.BOTTOM);
            RecyclerView mBottomRecycler =findViewById(R.id.bottom_Recycler);
            tvCancel =findViewById(R.id.tv_cancel);

            mAdapter =new BottomListAdapter();
            mBottomRecycler.setLayoutManager(new LinearLayoutManager(context));
            mBottomRecycler.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
            setOnClickListener(R.id.tv_cancel);
        }

        /**
         * Handles the cancel view registered in the constructor; with auto-dismiss off, the tap
         * does nothing here.
         */
        @Override
        public void onClick(View v) {
            if (mAutoDismiss){
                dismiss();
            }
        }

        /**
         * Dismisses first when auto-dismiss is on, then reads the tapped row from the adapter
         * data. Each row must hold at least two elements: for a row {"1","Camera"} at position 0
         * the listener gets (0, "1", "Camera"), while a one-element row throws
         * ArrayIndexOutOfBoundsException at listInfo[1].
         */
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            if (mAutoDismiss){
                dismiss();
            }
            if (mListener != null){
                String[] listInfo = mAdapter.getData().get(position);
                mListener.onSelected(position,listInfo[0],listInfo[1]);
            }
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            mAutoDismiss = autoDismiss;
            return this;
        }

        public Builder setCancel(String title){
            tvCancel.setText(title);
            return this;
        }

        public Builder setContentColor(@ColorInt int color){
            return this;
        }

        public Builder setIsCancel(boolean is){
            tvCancel.setVisibility(is ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * Replaces the adapter's rows; positions reported to the listener index into this list.
         */
        public Builder setList(List<String[]> list){
            mAdapter.setList(list);
            return this;
        }

        @Override
        public Builder setTextColor(int textColorPrimary, int textColorSecondary) {
            return super.setTextColor(textColorPrimary, textColorSecondary);
        }

        private OnListener mListener;
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

    }

    public interface OnListener {
        /**
         * 选择回调
         * @param position   选中下标
         * @param value      选中标志
         * @param title      选中标题
         */
        void onSelected(int position, String value, String title);
    }
}
