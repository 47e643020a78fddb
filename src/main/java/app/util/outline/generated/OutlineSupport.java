package app.util.outline.generated;

import android.os.Bundle;

import app.net.subscriber.SchedulerTransformer;
import app.ui.widget.ViewBackgroundHelper;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.BaseStyleBean;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * Small shared steps of the screens: string joins, argument bundles, param maps, request threads
 * and style colours.
 */
public final class OutlineSupport {

    private OutlineSupport() {
    }

    public static String concat(String str1, String str2) {
        return str1 + str2;
    }

    public static String concatThreeStrings(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static Bundle createBundle(String key1, String value1, String key2, String value2) { return bundleOf(key1, value1, key2, value2); }

    public static HashMap mapOf(String key1, String value1, String key2, String value2) {
        HashMap map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /** The request runs on the io pool and answers on the main thread. */
    public static <T> Flowable<T> applySchedulers(Flowable<T> request) {
        return request.compose(new SchedulerTransformer());
    }

    /** The view's text takes the style's font colour. */
    public static void setTextColorFromBean(BaseStyleBean style, BaseViewHolder holder, int viewId) {
        holder.setTextColor(viewId, ViewBackgroundHelper.parseColor(style.getFontColor()));
    }
}
