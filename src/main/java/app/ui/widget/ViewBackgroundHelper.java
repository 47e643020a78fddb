/*
 * Static view helpers: color parsing with a black fallback, a logout confirmation dialog on the
 * top activity, distance text in m or km, list and id checks, and background changes. The
 * background path first makes a view tree transparent, optionally sparing excluded ids. It then
 * loads an image URL with Glide on an io thread and sets the result on the root view on the main
 * thread. One shared TRANSPARENT_DRAWABLE instance is given to every view made transparent.
 */
package app.ui.widget;


import app.attrs.AppUtils;
import app.shop.web.CommonUtils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.rongcloud.im.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 视图背景操作辅助类
 * 提供设置视图背景图片、颜色等功能
 */
public class ViewBackgroundHelper {
    
    // 透明背景Drawable
    public static Drawable TRANSPARENT_DRAWABLE = new ColorDrawable(Color.TRANSPARENT);

    /**
     * 解析颜色值
     */
    public static int parseColor(String color) {
        // Empty, null or short input such as "#FFF" falls back to black. Strings of 7 or more
        // characters go to Color.parseColor, which throws IllegalArgumentException for text it
        // cannot parse.
        if (TextUtils.isEmpty(color) || color.length() < 7) {
            return com.blankj.utilcode.util.ColorUtils.getColor(R.color.black);
        }
        return Color.parseColor(color);
    }

    /**
     * 显示确认对话框
     */
    public static void showConfirmDialog(String message, boolean needReLogin, Runnable callback) {
        // The dialog attaches to whatever activity is in front. It is skipped silently if none is
        // running, that one is finishing, or the app context is unset.
        Activity currentActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (currentActivity == null || currentActivity.isFinishing() || AppUtils.sAppContext == null) {
            return;
        }
        
        // LoginRedirectAction is the dialog's ConfirmListener: its onConfirm logs out, finishes
        // all activities, opens the route chosen by needReLogin and then runs callback.
        CommonUtils.showOkDialog(currentActivity, message, new LoginRedirectAction(needReLogin, callback), true);
    }

    /**
     * 格式化距离显示
     * @param distance 距离字符串
     * @param showDecimal 是否显示小数
     * @return 格式化后的距离
     */
    public static String formatDistance(String distance, boolean showDecimal) {
        try {
            double distValue = Double.parseDouble(distance);
            // showDecimal true gives one decimal place and false gives two. The two-place pattern
            // only shows for kilometres, because metres without showDecimal are truncated to an
            // int.
            String formatPattern = showDecimal ? "0.0" : "0.00";
            DecimalFormat df = new DecimalFormat(formatPattern);
            
            // Example: "1500" gives "1.5km" with showDecimal and "1.50km" without. Exactly 1000
            // stays in metres. DecimalFormat uses the default locale, so the separator may be a
            // comma.
            if (distValue > 1000.0) {
                return df.format(distValue / 1000.0) + "km";
            } else if (showDecimal) {
                return df.format(distValue) + "m";
            } else {
                // Truncates rather than rounds, so 850.9 gives "850m".
                return ((int) distValue) + "m";
            }
        } catch (Exception ex) {
            // Any parse failure, including null input, ends here. "未知" maps to "0m", and any other
            // text is returned unchanged, so null returns null.
            return "未知".equals(distance) ? "0m" : distance;
        }
    }

    /**
     * 判断View ID是否在列表中
     */
    public static boolean containsViewId(View view, List<Integer> excludeIds) {
        // A view without an id reports View.NO_ID, so it matches only if the list contains -1.
        int viewId = view.getId();
        for (Integer id : excludeIds) {
            // Each Integer is unboxed, so a null entry in excludeIds throws NullPointerException.
            if (viewId == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断列表是否为空
     */
    public static boolean isEmpty(List list) {
        return !isNotEmpty(list);
    }

    /**
     * 判断列表是否非空
     */
    public static boolean isNotEmpty(List list) {
        // A null list counts as empty.
        return list != null && !list.isEmpty();
    }

    /**
     * 加载背景图片
     * 在后台线程加载图片，主线程设置背景
     */
    public static void loadBackgroundImage(View targetView, String imageUrl) {
        if (targetView == null) return;
        
        // 如果URL为空，清空背景
        if (TextUtils.isEmpty(imageUrl)) {
            // An empty URL clears any earlier background at once instead of starting a load.
            targetView.setBackground(null);
            return;
        }
        
        io.reactivex.ObservableOnSubscribe<Drawable> loadTask = new io.reactivex.ObservableOnSubscribe<Drawable>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Drawable> emitter) throws Exception {
                // submit().get() blocks until Glide finishes, which is why this runs on the io
                // scheduler.
                Drawable drawable = (Drawable) ((com.bumptech.glide.request.RequestFutureTarget) com.bumptech.glide.Glide.with(AppUtils.sAppContext).asDrawable().load(imageUrl).submit())
                        .get();
                emitter.onNext(drawable);
            }
        };
        
        // subscribeOn moves the blocking load off the main thread; observeOn brings the result
        // back, because setBackground must run on the UI thread.
        new io.reactivex.internal.operators.observable.ObservableCreate<>(loadTask).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Drawable drawable = (Drawable) o;
                        // Only the view passed in receives the image; its descendants keep the
                        // transparent backgrounds set earlier.
                        targetView.setBackground(drawable);
                    }
                }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    /**
     * 清空视图背景
     */
    public static void clearBackground(View view) {
        if (view == null) return;
        
        // A plain View that is not a ViewGroup is left unchanged.
        if (view instanceof ViewGroup) {
            applyTransparentBackground((ViewGroup) view);
        }
    }

    /**
     * 设置视图背景图片
     */
    public static void setBackgroundImage(View view, String imageUrl) {
        if (view == null) return;
        
        // Transparency is applied synchronously first. The image later replaces the root's
        // transparent background on the main thread, or the root is cleared to null at once when
        // imageUrl is empty.
        if (view instanceof ViewGroup) {
            applyTransparentBackground((ViewGroup) view);
        }
        loadBackgroundImage(view, imageUrl);
    }

    /**
     * 设置背景图片，排除指定的视图
     */
    public static void setBackgroundImageExcept(View view, String imageUrl, List<Integer> excludeIds) {
        if (view == null) return;
        
        // If the root's own id is excluded, its tree keeps its backgrounds, but the image is still
        // loaded onto the root.
        if (view instanceof ViewGroup) {
            applyTransparentBackgroundExcept((ViewGroup) view, excludeIds);
        }
        loadBackgroundImage(view, imageUrl);
    }


    /**
     * 递归设置ViewGroup及其子视图为透明背景
     */
    public static void applyTransparentBackground(ViewGroup viewGroup) {
        // The root is made transparent as well as its descendants. Recursion depth equals the
        // depth of the view tree.
        viewGroup.setBackground(TRANSPARENT_DRAWABLE);
        int childCount = viewGroup.getChildCount();
        
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            child.setBackground(TRANSPARENT_DRAWABLE);
            if (child instanceof ViewGroup) {
                applyTransparentBackground((ViewGroup) child);
            }
        }
    }

    /**
     * 递归设置ViewGroup及其子视图为透明背景，排除指定的视图
     */
    public static void applyTransparentBackgroundExcept(ViewGroup viewGroup, List<Integer> excludeIds) {
        // An excluded group returns before touching itself, so its whole subtree keeps its
        // backgrounds.
        if (containsViewId(viewGroup, excludeIds)) {
            return;
        }
        viewGroup.setBackground(TRANSPARENT_DRAWABLE);
        int childCount = viewGroup.getChildCount();
        
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            // An excluded child is skipped along with its subtree; the recursive call repeats the
            // id check, which this child has already passed.
            if (!containsViewId(child, excludeIds)) {
                child.setBackground(TRANSPARENT_DRAWABLE);
                if (child instanceof ViewGroup) {
                    applyTransparentBackgroundExcept((ViewGroup) child, excludeIds);
                }
            }
        }
    }

}
