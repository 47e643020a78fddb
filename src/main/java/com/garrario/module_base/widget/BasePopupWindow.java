package com.garrario.module_base.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The popup of this package's builders (ListPopup, MenuPopup): the same as
 * com.garrario.module_base.view.widget.BasePopupWindow, whose listeners it shares, with a Builder
 * whose popups are of this class.
 */
public class BasePopupWindow extends com.garrario.module_base.view.widget.BasePopupWindow {

    public BasePopupWindow(@NonNull Context context) {
        super(context);
    }

    /**
     * Builds a BasePopupWindow of this package.
     *
     * @param <B> the subclass, returned by the setters so calls can be chained
     */
    public static class Builder<B extends Builder> extends com.garrario.module_base.view.widget.BasePopupWindow.Builder<B> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected BasePopupWindow createPopupWindow(Context context) {
            return new BasePopupWindow(context);
        }

        @Override
        public BasePopupWindow create() {
            return (BasePopupWindow) super.create();
        }

        @Override
        public BasePopupWindow showAsDropDown(View anchor) {
            return (BasePopupWindow) super.showAsDropDown(anchor);
        }

        @Override
        public BasePopupWindow showAtLocation(View parent) {
            return (BasePopupWindow) super.showAtLocation(parent);
        }

        @Override
        public BasePopupWindow getPopupWindow() {
            return (BasePopupWindow) super.getPopupWindow();
        }
    }
}
