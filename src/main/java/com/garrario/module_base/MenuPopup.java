/*
 * Provides two popup builders. Builder lists rows of a label and an icon and reports the clicked
 * row's zero-based position. BuilderText shows a single text item and always reports index 0. Both
 * pass the popup window itself to the listener. Both builders switch to the scale animation when
 * given a centre gravity, and the list adapter hides the divider below the last row.
 */
package com.garrario.module_base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.dialog.AnimAction;
import com.garrario.module_base.widget.BasePopupWindow;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 菜单弹窗
 *
 */
@SuppressWarnings("unused")
public final class MenuPopup {

    /**
     * Items are Object[] pairs of a String label and an Integer drawable resource id; unlike
     * ListPopup, a click anywhere on a row counts.
     */
    public static final class Builder
            extends BasePopupWindow.Builder<Builder>
            implements OnItemClickListener {

        private final MenuAdapter mAdapter;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.base_menu);

            RecyclerView recyclerView = findViewById(R.id.rv_menu_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            mAdapter = new MenuAdapter();
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        }

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter adapter,
                                     @NonNull View view,
                                     int position) {
            // The popup closes even when no listener is set; the listener then gets the window and
            // the row position, so the first row reports 0.
            dismiss();
            if(null != mListener){
                mListener.onSelected(getPopupWindow(), position);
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

        @Override
        public Builder setOutsideTouchable(boolean touchable) {
            super.setOutsideTouchable(touchable);
            return this;
        }

        @Override
        public Builder setBackgroundDimAmount(float amount) {
            super.setBackgroundDimAmount(amount);
            return this;
        }

        @Override
        public Builder setGravity(int gravity) {
            // CENTER_VERTICAL and CENTER both select the scale animation before the base gravity
            // is applied; any other gravity keeps whatever animation was set earlier.
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                // 设置默认动画，修改这里一处即可
                setAnimStyle(AnimAction.SCALE);
            }
            super.setGravity(gravity);
            return this;
        }
    }

    /**
     * Single-item popup whose text view acts as the only choice.
     */
    public static final class BuilderText extends BasePopupWindow.Builder<BuilderText> {

        private OnListener mListener;
        public BuilderText(Context context) {
            super(context);

            setContentView(R.layout.menu_text);
            findViewById(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before the window is dismissed, and the index is fixed at
                    // 0 because the layout has one clickable item.
                    mListener.onSelected(getPopupWindow(), 0);
                    getPopupWindow().dismiss();
                }
            });
        }

        /**
         * A listener must be set before the text can be clicked, since the click handler calls it
         * directly.
         */
        public BuilderText setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BuilderText setOutsideTouchable(boolean touchable) {
            super.setOutsideTouchable(touchable);
            return this;
        }

        @Override
        public BuilderText setBackgroundDimAmount(float amount) {
            super.setBackgroundDimAmount(amount);
            return this;
        }

        @Override
        public BuilderText setGravity(int gravity) {
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                // 设置默认动画，修改这里一处即可
                setAnimStyle(AnimAction.SCALE);
            }
            super.setGravity(gravity);
            return this;
        }
    }

    private static final class MenuAdapter
            extends BaseQuickAdapter<Object[], BaseViewHolder> {

        private MenuAdapter() {
            super(R.layout.base_menu_item);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, Object[] data) {
            // data[0] must be a String and data[1] an Integer resource id, or the casts fail.
            holder.setText(R.id.tv_menu, (String)data[0])
                    .setImageResource(R.id.iv_menu, (Integer) data[1]);
            // For example, with 3 items, positions 0 and 1 show view_line and position 2 hides it;
            // both branches set visibility because recycled holders keep their old state.
            if (holder.getAdapterPosition() == getData().size() - 1) {
                holder.setVisible(R.id.view_line,false);
            }else {
                holder.setVisible(R.id.view_line,true);
            }
        }
    }

    /**
     * onSelected receives the popup window so the listener can act on it directly.
     */
    public interface OnListener {
        /**
         * 选择回调
         */
        void onSelected(BasePopupWindow popupWindow, int index);
    }
}
