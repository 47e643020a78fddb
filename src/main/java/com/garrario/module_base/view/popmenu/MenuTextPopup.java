/*
 * Builds a popup window that shows a vertical list of text menu entries and reports which one was
 * tapped. The builder inflates the menu layout, gives its frame the centered background and wires
 * a RecyclerView to a private adapter that shows the first element of each row. The builder itself
 * receives item clicks: a click first dismisses the popup, then hands the popup and the row
 * position to the OnListener, if one was set. Setting a centered gravity also switches the show
 * animation to scaling.
 */
package com.garrario.module_base.view.popmenu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.R;
import com.garrario.module_base.view.dialog.AnimAction;
import com.garrario.module_base.view.widget.BasePopupWindow;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 *    desc   : 文字菜单 PopupWindow
 */
public final class MenuTextPopup {

    /**
     * Rows are Object arrays of which only element 0 is read; it must be a String, or the cast
     * fails when the row is bound.
     */
    private static final class MenuAdapter extends BaseQuickAdapter<Object[], BaseViewHolder> {

        private MenuAdapter() {
            super(R.layout.base_menu_item_text);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, Object[] item) {
            holder.setText(R.id.tv_menu, (String) item[0]);
        }
    }

    public static final class Builder
            extends BasePopupWindow.Builder<Builder>
            implements OnItemClickListener {

        /** 适配器 */
        private final MenuAdapter mAdapter;

        /** 菜单点击监听 */
        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.base_menu);

            // The content layout must contain fl_layout, otherwise this call fails on a null view.
            findViewById(R.id.fl_layout).setBackgroundResource(R.drawable.shape_menu_center_pop_bg);

            RecyclerView recyclerView = findViewById(R.id.rv_menu_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            mAdapter = new MenuAdapter();
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        }

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            // The popup is dismissed before the listener runs, so the callback sees an already
            // closed popup; position is the adapter row index, in the order of the list given to
            // setList.
            dismiss();
            if (mListener != null) {
                mListener.onSelected(getPopupWindow(), position);
            }
        }

        @Override
        public Builder setBackgroundDimAmount(float dimAmount) {
            return super.setBackgroundDimAmount(dimAmount);
        }

        @Override
        public Builder setOutsideTouchable(boolean touchable) {
            return super.setOutsideTouchable(touchable);
        }

        @Override
        public Builder setGravity(int gravity) {
            // Only an exact CENTER or CENTER_VERTICAL value switches to scaling; combined flags
            // such as CENTER|TOP fall through and keep the animation already set.
            switch (gravity) {
                case Gravity.CENTER:
                case Gravity.CENTER_VERTICAL:
                    // 居中显示时使用缩放动画
                    setAnimStyle(AnimAction.SCALE);
                    break;
                default:
                    break;
            }
            return super.setGravity(gravity);
        }

        public Builder setList(List<Object[]> data) {
            // Replaces the adapter's whole data set rather than appending to it.
            mAdapter.setList(data);
            return this;
        }

        /**
         * 设置菜单监听器
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    /**
     * 菜单条目点击监听
     */
    public interface OnListener {

        /**
         * 项目被点击时
         */
        void onSelected(BasePopupWindow popupWindow, int position);
    }
}
