/*
 * Reads a whole response body as text and parses it with Gson into the Type Retrofit asked for.
 */
package app.http.gson;

import com.google.gson.Gson;

import com.garrario.module_base.http.gson.ThinResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter {
    public final Gson gson;
    public final Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        /**
         * 先将请求结果，用string读取出来，
         * 再使用Gson解析json，转换成对应的实体类。
         */
        String responseString = responseBody.string();
        ThinResponse thinResponse = this.gson.fromJson(responseString, ThinResponse.class);
        // Parsing from the saved string, not the stream, lets the same text be parsed twice;
        // string() has already consumed and closed the body.
        Object result = this.gson.fromJson(responseString, type);//解析为对应的实体类
         return result;

    }
}
