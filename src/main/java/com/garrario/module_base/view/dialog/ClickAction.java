package com.garrario.module_base.view.dialog;

import android.view.View;

import androidx.annotation.IdRes;

/**
 *    desc   : 点击 api
 */
public interface ClickAction extends View.OnClickListener {


    /**
     * 查找 View
     *
     * @param id            控件的 id
     */
    <V extends View> V findViewById(@IdRes int id);

    /**
     * 设置点击
     *
     * @param ids           控件的 id
     */
    void setOnClickListener(@IdRes int... ids);

    /**
     * {@link View.OnClickListener}
     */
    @Override
    void onClick(View v);
}
