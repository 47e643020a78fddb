package com.garrario.module_shop.util;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

public class BeanUtil {

    /**
     * @param a   数据A 对象
     * @param clz 数据B class
     * @param <A> 数据A 对象格式
     * @param <B> 数据B 类型
     * @return 转换数据B范型
     */
    public static <A, B> B modelA2B(A a, Class<B> clz) {
        // Copies by writing A to JSON and reading it back as B, so only fields whose JSON names
        // match carry over.
        try {
            Gson gson = new Gson();
            String json = gson.toJson(a);
            B b = gson.fromJson(json, clz);
            Logger.d("modelA2B A=" + a.getClass() + " B=" + clz + " 转换后=" + b);
            return b;
        } catch (Exception e) {
            // Any failure is logged and ends in null, so callers must handle a null result.
            Logger.e("modelA2B Exception=" + a.getClass() + " " + clz + " " + e.getMessage());
        }
        return null;
    }
}
