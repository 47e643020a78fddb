/*
 * Context-style accessors for implementers to expose, so that code such as dialog builders can
 * load resources, get system services and start activities without holding a Context itself.
 */
package com.garrario.module_base.dialog;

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

public interface ContextAction {

    Context getContext();

    Resources getResources();

    /**
     * Returns the resolved colour value, not the resource id passed in.
     */
    @ColorInt
    int getColor(@ColorRes int id);

    String getString(@StringRes int id);

    String getString(@StringRes int id, Object... formatArgs);

    Drawable getDrawable(@DrawableRes int id);

    <S> S getSystemService(@NonNull Class<S> name);

    void startActivity(Intent intent);

    void startActivity(Class<? extends Activity> clazz);
}
