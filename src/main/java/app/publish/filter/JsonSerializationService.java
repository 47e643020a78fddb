/*
 * JSON serialisation service registered with ARouter under /service/json and backed by one Gson
 * instance. init creates the parser, and each conversion calls ensureParser first, so conversions
 * also work before init has run.
 */
package app.publish.filter;

import com.google.gson.Gson;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class JsonSerializationService implements SerializationService {
    public Gson jsonParser;
    public void ensureParser(){
        if(jsonParser==null)
            jsonParser = new Gson();
    }
    @Override
    public void init(Context context) {
        jsonParser = new Gson();
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        ensureParser();
        return jsonParser.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        ensureParser();
        return jsonParser.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        ensureParser();
        return jsonParser.fromJson(input, clazz);
    }

}
