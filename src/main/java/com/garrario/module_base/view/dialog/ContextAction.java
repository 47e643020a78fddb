package com.garrario.module_base.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 *    desc   : 上下文 api
 */
public interface ContextAction {

    /**
     * 获取 Context
     */
    Context getContext();

    /**
     * 获取资源
     */
    Resources getResources();

    /**
     * 获取字符串
     *
     * @param id            字符串资源 id
     */
    String getString(@StringRes int id);

    /**
     * 获取带参格式化的字符串
     *
     * @param id            字符串资源 id
     * @param formatArgs    动态参数
     */
    String getString(@StringRes int id, Object... formatArgs);

    /**
     * 获取颜色
     *
     * @param id            颜色资源 id
     */
    @ColorInt
    int getColor(@ColorRes int id);

    /**
     * 获取图片
     *
     * @param id            图片资源 id
     */
    Drawable getDrawable(@DrawableRes int id);

    /**
     * 获取系统服务
     *
     * @param name          服务名
     */
    <S> S getSystemService(@NonNull Class<S> name);

    /**
     * 跳转Activity
     */
    void startActivity(Intent intent);

    /**
     * 跳转Activity
     */
    void startActivity(Class<? extends Activity> clazz);
}
