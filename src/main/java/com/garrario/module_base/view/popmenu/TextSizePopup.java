/*
 * Builds a popup for choosing one of four text sizes from a radio group and reports the chosen
 * index. The constructor inflates the selection layout and keeps its radio group, and tvsId maps
 * each index 0 to 3 to a radio button id. The change listener is attached only when the popup is
 * shown as a drop-down. Each later change looks up the button's index, passes it with the popup to
 * the MenuTextPopup.OnListener and then dismisses.
 */
package com.garrario.module_base.view.popmenu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrario.module_base.R;
import com.garrario.module_base.view.dialog.AnimAction;
import com.garrario.module_base.view.widget.BasePopupWindow;

/**
 *    desc   : 字号选择 PopupWindow
 */
public class TextSizePopup  {

    public static final class Builder
            extends BasePopupWindow.Builder<Builder>
            implements OnItemClickListener {
        RadioGroup radioGroup;
        /**
         * The order of ids here sets the positions reported to the listener and the values
         * accepted by setPostion.
         */
        final int[] tvsId = new int[]{R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4};

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.publish_layout_textsize_select);
            radioGroup = findViewById(R.id.rg_text_size);
        }

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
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

        /**
         * 字号选择监听
         */
        private MenuTextPopup.OnListener mListener;

        public Builder setListener(MenuTextPopup.OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setPostion(int postion) {
            // postion must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException.
            // Called before showAsDropDown, it only sets the initial check and reports nothing,
            // because no change listener is attached yet.
            radioGroup.check(tvsId[postion]);
            return this;
        }

        /**
         * 显示前注册选择监听，选中后回调下标并关闭
         */
        @Override
        public BasePopupWindow showAsDropDown(View anchor) {
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Stays -1 when the checked id is none of tvsId, for example when the
                        // group is cleared and reports -1, so nothing is reported.
                        int selct = -1;
                        for (int i = 0; i < tvsId.length; i++) {
                            if (checkedId == tvsId[i]) {
                                selct = i;
                                break;
                            }
                        }
                        // With no listener set, a selection neither reports nor closes the popup.
                        if (selct>-1&& mListener != null) {
                            mListener.onSelected(getPopupWindow(), selct);
                            dismiss();
                        }
                    }
                });
            return super.showAsDropDown(anchor);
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
