// Stand-in for XUI (com.xuexiang.xui): loads a drawable resource, vector or not, through
// AppCompatResources so vector drawables also work on old platforms.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

public final class DrawableUtils {

    private DrawableUtils() {
    }

    public static Drawable getVectorDrawable(Context context, @DrawableRes int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
