package com.garrario.module_base.util;

import com.garrario.module_base.util.pure.LoggerUtil;

/**
 * Logs the full stack trace and then kills the process. The platform's default handler is never
 * called, so there is no crash dialog.
 */
public class OwnUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StackTraceElement[] elements = e.getStackTrace();
        StringBuilder cause = new StringBuilder(e.toString());
        if (elements != null && elements.length > 0) {
            for (StackTraceElement stackTraceElement : elements) {
                cause.append("\n");
                cause.append(stackTraceElement.toString());
            }
        }
        LoggerUtil.d("tag", cause);
        LoggerUtil.e("tag", e.toString());
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
