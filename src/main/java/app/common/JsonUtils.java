package app.common;

import com.blankj.utilcode.util.GsonUtils;

import java.lang.reflect.Type;

/**
 * JSON to and from objects, through utilcode's GsonUtils.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GsonUtils.toJson(object);
    }

    public static String toJsonBody(Object object) { return toJson(object); }
    public static String d(Object object) { return toJson(object); }

    public static <T> T fromJson(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }

    public static <T> T parseJson(String json, Type type) { return fromJson(json, type); }
}
