/*
 * Declares a contract for posting, delaying and removing work on a handler, and supplies HANDLER,
 * one main-looper Handler created once and shared by every implementer.
 */
package com.garrario.module_base.view.dialog;

import android.os.Handler;
import android.os.Looper;

public interface HandlerAction {
    /**
     * 全局的Handler对象
     */
    Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * 获得Handler对象
     */
    Handler getHandler();
    /**
     * 执行任务
     */
    boolean post(Runnable r);
    /**
     * 延迟到指定时间执行
     */
    boolean postAtTime(Runnable r, long uptimeMillis);
    /**
     * 延迟一段时间执行
     */
    boolean postDelayed(Runnable r, long delayMillis);
    /**
     * 移除消息
     */
    void removeCallbacks();
}
