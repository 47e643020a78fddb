/*
 * Adapts Gson to ARouter's SerializationService, converting between JSON text and objects. mGson
 * holds a single Gson instance, and init replaces it. Each conversion method first calls
 * checkJson, which creates the instance if it is missing, so conversions work even if init has not
 * run.
 */
package com.garrario.module_publish.util;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Registered with ARouter at "/service/json" as its SerializationService.
 */
// Route "/service/json" belongs to app.publish.filter.JsonSerializationService, the main version of this service.
public class JsonServiceImpl implements SerializationService {

    private Gson mGson;

    public void checkJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
    }

    @Override
    public void init(Context context) {
        mGson = new Gson();
    }


    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        checkJson();
        return mGson.fromJson(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        checkJson();
        return mGson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        checkJson();
        return mGson.fromJson(input, clazz);
    }
}
