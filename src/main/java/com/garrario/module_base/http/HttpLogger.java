package com.garrario.module_base.http;

import com.garrario.module_publish.widget.dragtoplayout.Logger;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    private static String TAG = "HttpLogger";
    private StringBuilder mMessage = new StringBuilder();

    @Override
    public void log(String message) {

        // 请求或者响应开始
        if (message.startsWith("--> POST")) {
            // A POST request line clears the buffer; the buffer is also cleared after each
            // exchange is printed.
            mMessage.setLength(0);
        }
        // 以{}或者[]形式的说明是响应结果的json数据，需要进行格式化
        if ((message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"))) {
            message = Logger.formatJson(message);
        }


        mMessage.append(message.concat("\n"));
        // 请求或者响应结束，打印整条日志
        if (message.startsWith("<-- END HTTP")) {
            // The whole exchange is printed at once when the response ends, so it is not
            // interleaved with other log lines.
            Logger.e(TAG, mMessage.toString());
            mMessage.setLength(0);
        }
    }
}
