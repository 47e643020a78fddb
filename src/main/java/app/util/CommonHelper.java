package app.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import app.common.JsonUtils;
import app.net.subscriber.SchedulerTransformer;
import app.shop.request.ShopRepository;
import app.viewmodel.UserViewModel;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Small shared steps of the screens: string building, request params and threads, preferences.
 */
public final class CommonHelper {

    private CommonHelper() {
    }

    public static StringBuilder stringToBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilder(String text) { return stringToBuilder(text); }

    public static String concat(String str1, String str2) {
        return str1 + str2;
    }

    public static String joinStrings(String str1, String str2) { return concat(str1, str2); }

    public static String concatBoolean(String text, boolean value) {
        return text + value;
    }

    public static String joinBoolean(String text, boolean value) { return concatBoolean(text, value); }

    /** Appends the three parts to the builder and returns its whole text. */
    public static String builderToStringThree(StringBuilder builder, String part1, String part2, String part3) {
        return builder.append(part1).append(part2).append(part3).toString();
    }

    /** The builder's text followed by the params as JSON: a cache key for a request. */
    public static String appendParams(HashMap params, StringBuilder builder) {
        return builder.append(JsonUtils.toJson(params)).toString();
    }

    public static HashMap mapOf(ShopRepository repository, String key, String value) {
        Objects.requireNonNull(repository);
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    /** The item offset places before the end (1: the last). */
    public static Object getFromEnd(List list, int offset) {
        return list.get(list.size() - offset);
    }

    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static void putStringPref(SharedPreferences sharedPreferences, String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /** A new LiveData for one request of the view model. */
    public static MutableLiveData createLiveData(UserViewModel viewModel) {
        Objects.requireNonNull(viewModel);
        return new MutableLiveData<>();
    }

    /** The request runs on the io pool and answers on the main thread. */
    public static <T> Flowable<T> applySchedulers(Flowable<T> request) {
        return request.compose(new SchedulerTransformer());
    }

    public static boolean hasAllPermissions(Activity activity, String... permissions) {
        return app.attrs.AppUtils.hasAllPermissions(activity, permissions);
    }

    public static void updateShopDomain() {
        app.attrs.AppUtils.updateShopDomain();
    }
}
