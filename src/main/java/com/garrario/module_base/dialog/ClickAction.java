package com.garrario.module_base.dialog;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * <pre>
 *     desc   : 点击事件
 * </pre>
 */
public interface ClickAction extends View.OnClickListener {

    /**
     * One callback serves every id passed to setOnClickListener. Callers tell clicks apart by
     * v.getId().
     */
    @Override
    void onClick(View v);

    /**
     * 设置点击监听
     *
     * @param ids       控件 id
     */
    void setOnClickListener(@IdRes int... ids);

    /**
     * 查找 View
     */
    @SuppressWarnings("unchecked")
    <V extends View> V findViewById(@IdRes int id);
}
