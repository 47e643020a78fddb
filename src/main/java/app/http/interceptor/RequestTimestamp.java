/*
 * ProgressListener with a public timestamp field, created for each wrapped upload body.
 */
package app.http.interceptor;

import app.upload.progress.ProgressListener;

public class RequestTimestamp implements ProgressListener {

    public long timestamp;

    public RequestTimestamp(TimeoutInterceptor interceptor) {
    }
}
