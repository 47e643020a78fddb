/*
 * Shows a bottom-sheet dialog of TradeBean names in a two-column grid. The Builder inflates the
 * layout, sets the bottom animation, binds the adapter and sends cancel and close clicks to
 * onClick. Taps on an item's text go to onItemChildClick, which reports the position, the name and
 * the id as a string to the listener. Both paths dismiss the dialog only while auto-dismiss is on.
 * The cancel button starts hidden, and title, cancel text, colours and list data are set through
 * chained builder calls.
 */
package com.garrario.module_home.pop;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.view.dialog.AnimAction;
import com.garrario.module_base.view.dialog.BaseDialog;
import com.garrario.module_home.R;
import com.garrario.module_home.data.pojo.TradeBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MerCompanyBottomDialog {
    private static final class BottomListAdapter extends BaseQuickAdapter<TradeBean, BaseViewHolder> {
        private BottomListAdapter() {
            super(R.layout.base_bottom_dialog_list_item);
            // Registering tv_content as a child click view routes taps on the text through
            // onItemChildClick, not through an item click listener.
            addChildClickViewIds(R.id.tv_content);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, TradeBean item) {
            TextView tvContent = holder.getView(R.id.tv_content);
            // Each single space is doubled, so "Food Drink" becomes "Food  Drink"; a null name
            // would throw here.
            tvContent.setText(item.getName().replaceAll(" ", "  "));

        }
    }
    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener,
            OnItemChildClickListener {

        private TextView tvCancel;
        private ImageView ivClose;
        private TextView tvTitle;

        private BottomListAdapter mAdapter;
        private OnListener mListener;
        /**
         * Auto-dismiss defaults to true, so taps close the dialog unless setAutoDismiss(false) is
         * called.
         */
        private boolean mAutoDismiss = true;
        private int cancelColor = Color.WHITE;
        private int contentColor = Color.WHITE;
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.me_company_bottom_dialog);
            setAnimStyle(AnimAction.BOTTOM);

            RecyclerView mRecyclerView = findViewById(R.id.bottom_Recycler);
            tvCancel = findViewById(R.id.tv_cancel);
            ivClose = findViewById(R.id.iv_close);
            tvTitle = findViewById(R.id.tv_title);
            // The cancel button stays hidden until setIsCancel(true) is called.
            tvCancel.setVisibility(View.GONE);
            mAdapter = new BottomListAdapter();
            // The span count of 2 puts two items on each grid row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);

            mRecyclerView.setLayoutManager(layoutManager);

            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemChildClickListener(this);

            // Cancel and close both go to onClick, which treats them the same.
            setOnClickListener(R.id.tv_cancel);
            setOnClickListener(R.id.iv_close);
        }

        /**
         * The clicked view is not checked, so both buttons only dismiss, and neither does anything
         * when auto-dismiss is off.
         */
        @Override
        public void onClick(View view) {
            if (mAutoDismiss) {
                dismiss();
            }
        }

        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            // The listener is still called when auto-dismiss is off; it just runs while the dialog
            // stays open.
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener != null) {
                // The item is found by adapter position, and its id is turned into text, so an id
                // of 12 is passed as "12".
                mListener.onSelected(position, ((mAdapter.getData().get(position)).getName()), String.valueOf(((mAdapter.getData().get(position)).getId())));
            }
        }
        /**
         * 设置取消按钮文本
         */
        public Builder setCancel(String text) {
            // This sets the text only; whether the button shows is controlled by setIsCancel.
            tvCancel.setText(text);
            return this;
        }

        public Builder setIsCancel(boolean b) {
            tvCancel.setVisibility(b ? View.VISIBLE : View.GONE);
            return this;
        }

        @Override
        public Builder setTextColor(int viewId, @ColorInt int color) {
            return super.setTextColor(viewId, color);
        }

        /**
         * 设置取消按钮文字颜色
         */
        public Builder setCancelColor(@ColorInt int color) {
            tvCancel.setTextColor(color);
            return this;
        }
        public Builder setContentColor(@ColorInt int color) {
            return this;
        }
       public Builder setAutoDismiss(boolean autoDismiss) {
            mAutoDismiss = autoDismiss;
            return this;
        }
        /**
         * 设置标题
         */
        public Builder setTitle(String title) {
            // A null or empty title hides the title view instead of showing blank text.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public Builder setTitleColor(@ColorInt int color) {
            tvTitle.setTextColor(color);
            return this;
        }
        /**
         * 设置列表数据
         */
        public Builder setList(List<TradeBean> list) {
            // This replaces the adapter's whole data set and redraws the grid.
            mAdapter.setList(list);
            return this;
        }

        /**
         * 设置选择监听
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {
        void onSelected(int position, String content,String merId);
    }



}
