package common.util;

import app.common.JsonUtils;

import java.lang.reflect.Type;

/**
 * JSON to and from objects (see JsonUtils).
 */
public final class JsonHelper {

    private JsonHelper() {
    }

    public static String toJson(Object object) { return JsonUtils.toJson(object); }
    public static <T> T fromJson(String json, Class<T> type) { return JsonUtils.fromJson(json, type); }
    public static <T> T fromJson(String json, Type type) { return JsonUtils.fromJson(json, type); }
}
