/*
 * Popup list of label and id pairs that highlights the row whose id matches the id given to the
 * builder. The adapter stores each row's id as the tag of its label view. Tapping a label
 * dismisses the popup and returns the label text and that tag to the listener, which is also told
 * about dismissals.
 */
package com.garrario.module_base.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.R;
import com.garrario.module_base.view.widget.BasePopupWindow;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListPopup {

    public static final class Builder
            extends BasePopupWindow.Builder<Builder>
            implements OnItemChildClickListener {

        private OnListener mListener;
        private final MenuAdapter mAdapter;

        /**
         * currentId must not be null, because the adapter calls equals on it for every row.
         */
        public Builder(Context context, String currentId) {
            super(context);
            setContentView(R.layout.base_pop_list);
            RecyclerView recyclerView = findViewById(R.id.recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            mAdapter = new MenuAdapter(currentId);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemChildClickListener(this);

            // Forwards each dismissal to the listener, if one has been set by then.
            addOnDismissListener(popup -> notifyDismiss(popup));
        }

        private void notifyDismiss(BasePopupWindow popup) {
            if (mListener != null) {
                mListener.dismiss();
            }
        }


        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            // Without a listener, taps are ignored and the popup stays open. The clicked view is
            // the tv_content TextView registered as the child click view, so the cast holds.
            if (mListener != null) {
                dismiss();
                TextView textView = (TextView) view;
                mListener.onSelected(textView.getText().toString(), textView.getTag());
            }
        }

        /**
         * 设置列表
         */
        public Builder setList(List<Object[]> list) {
            // Each array needs a String label at index 0 and a String id at index 1; any other
            // type fails the casts in convert.
            mAdapter.setList(list);
            return this;
        }

        /**
         * 设置点按监听
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    /**
     * 菜单适配器
     */
    private final static class MenuAdapter extends BaseQuickAdapter<Object[], BaseViewHolder> {
        private String currentOrgId;

        private MenuAdapter(String currentId) {
            super(R.layout.base_pop_list_item);
            this.currentOrgId=currentId;
            addChildClickViewIds(R.id.tv_content);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, Object[] item) {
            TextView textView = holder.getView(R.id.tv_content);
            // The row's selected state follows id equality; for example, a currentOrgId of "7"
            // marks only the row whose item[1] is "7".
            String id = (String) item[1];
            textView.setText((String) item[0]);
            textView.setTag(id);
            textView.setSelected( currentOrgId.equals(id));
        }
    }

    public
    interface OnListener {

        /**
         * 选择时回调
         */
        void onSelected(String selectedStr, Object status);

        /**
         * 窗口被销毁
         */
        void dismiss();
    }
}
