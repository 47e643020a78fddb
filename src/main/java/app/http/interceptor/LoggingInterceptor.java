/*
 * Logs each HTTP exchange through BuglyLog: the request line, request headers and a plain-text
 * request body, then status and timing, response headers and a plain-text response body, which
 * also goes to Logger wrapped in JSON. Bodies are read only from copies, so the request and
 * response passed on stay readable. Bodies with an unhandled Content-Encoding or that look binary
 * are reported by size alone, and request bodies for URLs containing AppConfig.wossUrl are never
 * read.
 */
package app.http.interceptor;

import app.config.AppConfig;
import app.ui.widget.DisplayUtils;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Connection;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoggingInterceptor implements Interceptor {

    public static final Charset UTF8 = StandardCharsets.UTF_8;
    public StringBuffer out = new StringBuffer();

    /**
     * Judges text versus binary from at most the first 64 bytes, copied so the caller's buffer is
     * untouched, decoding up to 16 code points; any ISO control character other than whitespace
     * means binary. A body of {"a":1} and a newline passes, one starting with byte 0x00 fails, and
     * an empty buffer returns true.
     */
    public static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // 16 code points need at most 64 bytes, so this is reached only for a body shorter
            // than 64 bytes that ends partway through a multi-byte character.
            return false; // Truncated UTF-8 sequence.
        }
    }

    public final boolean hasEncodedContent(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // True only for a Content-Encoding other than identity or gzip, for example br; gzip is
        // excluded because the response path inflates it.
        return contentEncoding != null && !"identity".equalsIgnoreCase(contentEncoding) && !"gzip".equalsIgnoreCase(contentEncoding);
    }

    /**
     * Both URL helpers prefix a space so the URL can be appended straight after a method or
     * message.
     */
    public final String requestUrl(Request request) {
        return " " + request.url();
    }

    public final String responseUrl(Response response) {
        return " " + response.request().url();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Constant true, so the header and body blocks always run and the shorter size-only start
        // and result lines are never chosen.
        final boolean logHeaders = true;
        StringBuffer out = new StringBuffer();
        Request request = chain.request();
        String url = request.url().toString();
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();


        // The connection can be null, and then no protocol is appended to the start line.
        String requestStartMessage = "<-- \u5f00\u542f\u8bf7\u6c42 " + request.method() + ' ' + request.url()
                + (connection != null ? " " + connection.protocol() : "");


        log(!logHeaders && hasRequestBody
                ? requestStartMessage + " (" + requestBody.contentLength() + "-byte body)"
                : requestStartMessage);

        if (logHeaders) {
            Headers requestHeaders = request.headers();
            out.setLength(0);
            out.append("-----------------------------------------");
            out.append("start-->printRequestHeaders");
            out.append("-----------------------------------------\n");
            // Content-Type and Content-Length are skipped as body headers; a repeated header name
            // is printed once per value.
            for (int i = 0, count = requestHeaders.size(); i < count; i++) {
                String name = requestHeaders.name(i);
                // Skip headers from the request body.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    out.append(name + ": " + requestHeaders.value(i));
                    out.append("\n");
                }
            }
            out.append("-----------------------------------------");
            out.append("finish-->printRequestHeaders");
            out.append("-----------------------------------------\n");

            log(out.toString());
            // For URLs containing AppConfig.wossUrl the body is not buffered, so an upload body is
            // neither copied into memory nor written an extra time.
            if (!hasRequestBody || url.contains(AppConfig.wossUrl)) {
                log("--> END \u5b8c\u6210\u8bf7\u6c42 " + request.method() + requestUrl(request));
            } else if (hasEncodedContent(request.headers())) {
                log("--> END \u5b8c\u6210\u8bf7\u6c42 " + request.method() + requestUrl(request) + " (encoded body omitted)");
            } else {
                Buffer buffer = new Buffer();
                // writeTo copies the whole request body into this local buffer, so reading it for
                // the log leaves the real request untouched.
                requestBody.writeTo(buffer);

                MediaType contentType = requestBody.contentType();
                Charset charset = UTF8;
                if (contentType != null) {
                    // charset(UTF8) falls back to UTF-8 when the content type has no charset
                    // parameter.
                    charset = contentType.charset(UTF8);
                }
                String urlOrigin = requestUrl(request);
                if (isPlaintext(buffer)) {
                    log("RequestBody\uff1a" + urlOrigin + "\u7684RequestBody\u662f\uff1a" + buffer.readString(charset));
                    log("--> END \u5b8c\u6210\u8bf7\u6c42 " + request.method() + urlOrigin
                            + " (" + requestBody.contentLength() + "-byte body)");
                } else {
                    log("--> END \u5b8c\u6210\u8bf7\u6c42 " + request.method() + urlOrigin
                            + " (binary " + requestBody.contentLength() + "-byte body omitted)");
                }
            }
        }


        long startNs = System.nanoTime();
        Response response;
        // A failure is logged with its URL and rethrown unchanged, so callers see the same
        // exception.
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            log("<-- HTTP FAILED: " + e + requestUrl(request));
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        log("<-- \u8bf7\u6c42\u7ed3\u679c\uff1a" + response.code()
                + (response.message().isEmpty() ? "" : " " + response.message()) + ' ' + response.request().url()
                + " (" + tookMs + "ms" + (!logHeaders ? ", " + bodySize + " body" : "") + ')');
        if (logHeaders) {
            Headers resHeaders = response.headers();
            out.setLength(0);
            out.append("-----------------------------------------");
            out.append("start-->printResponseHeaders");
            out.append("-----------------------------------------\n");

            for (int i = 0; i < resHeaders.size(); i++) {
                out.append(resHeaders.name(i) + ": " + resHeaders.value(i));
                out.append("\n");
            }

            out.append("-----------------------------------------");
            out.append("finish-->printResponseHeaders");
            out.append("-----------------------------------------\n");
            log(out.toString());
            // hasBody is false where the protocol allows no body, such as a HEAD request or a 204
            // or 304 status, so nothing is read.
            if (!HttpHeaders.hasBody(response)) {
                //判断有没有body
                log("<-- END HTTP \u7ed3\u675f\u672c\u6b21\u901a\u8baf" + responseUrl(response));
            } else if (hasEncodedContent(response.headers())) {
                //是否编码
                log("<-- END HTTP \u7ed3\u675f\u672c\u6b21\u901a\u8baf" + responseUrl(response) + " (encoded body omitted)");
            } else {
                BufferedSource source = responseBody.source();
                // Loads the whole body into the source's own buffer without consuming it; buff is
                // that same buffer, so it is only cloned, never read, and the caller still gets
                // every byte.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buff = source.buffer();

                //可能编码是Content-Encoding为 gzip压缩方式,原始 body大小
                Long gzippedLength = null;
                // Network interceptors see the body as it came off the wire, so a gzip body is
                // still compressed here; its compressed size is kept and a clone is inflated into
                // a new buffer that replaces buff for logging only.
                if ("gzip".equalsIgnoreCase(response.headers().get("Content-Encoding"))) {
                    gzippedLength = buff.size();
                    GzipSource gzippedResponseBody = null;
                    try {
                        gzippedResponseBody = new GzipSource(buff.clone());
                        buff = new Buffer();
                        buff.writeAll(gzippedResponseBody);
                    } finally {
                        if (gzippedResponseBody != null) {
                            gzippedResponseBody.close();
                        }
                    }
                }
                if (!isPlaintext(buff)) {
                    log("");
                    log("<-- END HTTP \u7ed3\u675f\u672c\u6b21\u901a\u8baf" + responseUrl(response)
                            + " (binary " + buff.size() + "-byte body omitted)");
                } else {

                    MediaType contentType = responseBody.contentType();
                    Charset charset = UTF8;
                    if (contentType != null) {
                        charset = contentType.charset(UTF8);
                    }
                    // Only a declared length of 0 skips this; an unknown length of -1 is still
                    // logged.
                    if (response.body().contentLength() != 0) {

                        log("");
                        // The body text is inserted raw as the value of content, so a JSON body
                        // becomes a nested object beside url for Logger's json printer; a clone is
                        // read so buff keeps its bytes for the sizes below.
                        String json = "{\"\u4ee5\u4e0b\u662f\u4fee\u9970\u540e\u7684ResponseBody\u5185\u5bb9\":\"\","
                                + "\"url\":\"" + response.request().url() + "\","
                                + "\"content\":"
                                + buff.clone().readString(charset)
                                + "}";
                        //===========================
                        Logger.t("OkHttp").json(json);
                        //===========================
                    }

                    // For example, 300 compressed bytes inflating to 1200 log as (1200-byte,
                    // 300-gzipped-byte body).
                    if (gzippedLength != null) {
                        log("<-- END HTTP \u7ed3\u675f\u672c\u6b21\u901a\u8baf" + responseUrl(response)
                                + " (" + buff.size() + "-byte, " + gzippedLength + "-gzipped-byte body)");
                    } else {
                        log("<-- END HTTP \u7ed3\u675f\u672c\u6b21\u901a\u8baf" + responseUrl(response)
                                + " (" + buff.size() + "-byte body)");
                    }
                }
            }


        }
        // Returned as received, since only copies of the bodies were read.
        return response;
    }

    /**
     * Every message goes to BuglyLog at debug level under the OkHttp tag.
     */
    public final void log(String message) {
        Context appContext = DisplayUtils.appContext;
        BuglyLog.d("OkHttp", message);
    }
}
