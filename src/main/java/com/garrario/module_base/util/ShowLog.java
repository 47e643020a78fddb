/*
 * Debug helpers: showLog writes a message at error level under one fixed tag, and toJSONString
 * turns any object into JSON with fastjson.
 */
package com.garrario.module_base.util;

import android.util.Log;

import com.alibaba.fastjson.JSON;

/**
 * 自定义Log 调试工具
 */
public class ShowLog {

    /**
     * 打印日志
     */
    public static void showLog(String msg) {
        Log.e("vivi", msg);
    }


    /**
     * 将对象转换成Json
     */
    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
