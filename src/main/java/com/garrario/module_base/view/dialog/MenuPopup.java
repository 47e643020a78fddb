/*
 * Builds a popup menu whose rows come from two-element arrays holding a label and an image
 * resource, shown in a vertical RecyclerView through MenuAdapter. Tapping a row dismisses the
 * popup and then reports the row's position to OnListener. BuilderText is a second variant that
 * shows a single text view; tapping it reports position 0 and then dismisses. Both builders switch
 * to the scale animation when given a centred gravity.
 */
package com.garrario.module_base.view.dialog;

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
import com.garrario.module_base.view.widget.BasePopupWindow;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MenuPopup {

    /**
     * Each item is an Object[] whose index 0 must be a String and index 1 an Integer image
     * resource; other types fail the casts in convert with a ClassCastException.
     */
    private static final class MenuAdapter extends BaseQuickAdapter<Object[], BaseViewHolder> {

        private MenuAdapter() {
            super(R.layout.base_menu_item);
        }
        @Override
        protected void convert(@NotNull BaseViewHolder helper, Object[] item) {
            helper.setText(R.id.tv_menu, (String) item[0])
                    .setImageResource(R.id.iv_menu, (int) item[1]);
            // Only the last row hides its divider; with 4 items, position 3 hides it and positions
            // 0 to 2 show it.
            if (helper.getAdapterPosition() == getData().size() - 1){
                helper.setVisible(R.id.view_line,false);
            } else {
                // Shown explicitly because view holders are recycled, and a holder that last drew
                // the final row would otherwise keep its divider hidden.
                helper.setVisible(R.id.view_line,true);
            }
        }
    }

    /**
     * The position is the adapter index of the tapped row, or 0 for BuilderText.
     */
    public interface OnListener {

        /**
         * 选择回调
         */
        void onSelected(BasePopupWindow popupWindow, int position);
    }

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
            // The adapter field is assigned inside the call, so it is ready before the listener is
            // attached on the next line.
            recyclerView.setAdapter(mAdapter = new MenuAdapter());
            mAdapter.setOnItemClickListener(this);
        }

        @Override
        public Builder setOutsideTouchable(boolean touchable) {
            return super.setOutsideTouchable(touchable);
        }

        @Override
        public Builder setBackgroundDimAmount(float dimAmount) {
            return super.setBackgroundDimAmount(dimAmount);
        }

        @Override
        public Builder setGravity(int gravity) {
            // Only the exact values CENTER and CENTER_VERTICAL pick the scale animation; any other
            // gravity, including combined flags, keeps whatever animation was set before.
            switch (gravity) {
                case Gravity.CENTER:
                case Gravity.CENTER_VERTICAL:
                    setAnimStyle(AnimAction.SCALE);
                    break;
                default:
                    break;
            }
            return super.setGravity(gravity);
        }

        /**
         * Replaces the adapter's whole list; every element must follow the [label, image resource]
         * layout that convert expects.
         */
        public Builder setList(List<Object[]> data) {
            mAdapter.setList(data);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            // The popup is dismissed before the listener runs, so the callback sees it already
            // closing; the popup object is still passed so the caller can act on it.
            dismiss();
            if (mListener != null) {
                mListener.onSelected(getPopupWindow(), position);
            }
        }
    }

    public static final class BuilderText
            extends BasePopupWindow.Builder<BuilderText> {

        private OnListener mListener;

        public BuilderText(Context context) {
            super(context);

            setContentView(R.layout.menu_text);

            // This is the only tappable view in the text layout, so the reported position is fixed
            // at 0.
            findViewById(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onSelected(getPopupWindow(), 0);
                    // Unlike Builder.onItemClick, the listener is called first and the popup
                    // dismissed afterwards.
                    getPopupWindow().dismiss();
                }
            });
        }

        @Override
        public BuilderText setOutsideTouchable(boolean touchable) {
            return super.setOutsideTouchable(touchable);
        }

        @Override
        public BuilderText setBackgroundDimAmount(float dimAmount) {
            return super.setBackgroundDimAmount(dimAmount);
        }

        @Override
        public BuilderText setGravity(int gravity) {
            switch (gravity) {
                case Gravity.CENTER:
                case Gravity.CENTER_VERTICAL:
                    setAnimStyle(AnimAction.SCALE);
                    break;
                default:
                    break;
            }
            return super.setGravity(gravity);
        }

        public BuilderText setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

    }
}
