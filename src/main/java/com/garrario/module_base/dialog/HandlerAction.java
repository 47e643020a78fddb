package com.garrario.module_base.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * The default methods post onto the main thread through one shared Handler unless getHandler is
 * overridden.
 */
public interface HandlerAction {

    /**
     * 获取 Handler 对象，如果你的类不是Handler的子类，可以全局弄一个 Handler 静态变量或者单例
     */
    default Handler getHandler() {
        return HANDLER;
    }

    /**
     * 全局的Hander，用于发送Runnable
     */
    Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 发送延迟消息
     *
     * @param r             需要执行代码
     * @param delayMillis   延时时间
     */
    default boolean postDelayed(Runnable r, long delayMillis) {
        return getHandler().postAtTime(r, this, SystemClock.uptimeMillis() + Math.max(0, delayMillis));
    }

    /**
     * 发送消息
     *
     * @param r             需要执行代码
     */
    default boolean post(Runnable r) {
        return getHandler().postAtTime(r, this, SystemClock.uptimeMillis());
    }

    /**
     * 在指定的时间执行
     *
     * @param r             需要执行代码
     * @param uptimeMillis  指定时间
     */
    default boolean postAtTime(Runnable r, long uptimeMillis) {
        return getHandler().postAtTime(r, this, uptimeMillis);
    }

    /**
     * 移除消息（使用全局 Handler 时只移除本对象发送的消息）
     */
    default void removeCallbacks() {
        Handler handler = getHandler();
        handler.removeCallbacksAndMessages(handler == HANDLER ? this : null);
    }
}
