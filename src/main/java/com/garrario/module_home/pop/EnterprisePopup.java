/*
 * Shows a popup list of UnderOrgBean entries, each labelled by its org name. The Builder inflates
 * the shared base list layout, attaches a vertical RecyclerView to the adapter and registers
 * itself as the item click handler. When an item is tapped, the popup closes and the chosen bean
 * is passed to the listener. setList and setListener return the builder so calls can be chained.
 */
package com.garrario.module_home.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.view.widget.BasePopupWindow;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.enterprise.UnderOrgBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class EnterprisePopup {
    public static final class Builder
            extends BasePopupWindow.Builder<Builder>
            implements OnItemClickListener {
        private Adapter mAdapter;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.base_pop_list);
            // The recycler id comes from the base module because base_pop_list is a base module
            // layout.
            RecyclerView mRecyclerView = findViewById(com.garrario.module_base.R.id.recycler);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mAdapter = new Adapter();
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        }

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            // With no listener set, a tap does nothing and the popup stays open.
            if (mListener != null) {
                // The popup is dismissed before the callback, so the listener runs after it has
                // closed.
                dismiss();
                mListener.onSelected(mAdapter.getItem(position));
            }
        }

        /**
         * 设置列表数据
         */
        public Builder setList(List<UnderOrgBean> list) {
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

    private static final class Adapter extends BaseQuickAdapter<UnderOrgBean, BaseViewHolder> {
        public Adapter() {
            super(R.layout.home_pop_enterprise_item);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, UnderOrgBean item) {
            // Each row shows only the organisation name, in tv_unit.
            holder.setText(R.id.tv_unit, item.getOrgName());
        }
    }

    public interface OnListener {
        void onSelected(UnderOrgBean item);
    }
}
