package com.garrario.module_base.http.tnetprogress;

import java.io.Serializable;

/**
 * Progress of one upload: which request (url, start time) and how many of its bytes were sent.
 */
public class ProgressInfo implements Serializable {

    private String url;
    /**
     * Start of the request in milliseconds, as text.
     */
    private String time;
    /**
     * Body size in bytes, -1 while unknown.
     */
    private long contentLength = -1;
    private long currentLength;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getCurrentLength() {
        return currentLength;
    }

    public void setCurrentLength(long currentLength) {
        this.currentLength = currentLength;
    }

    /**
     * Sent share between 0 and 1; 0 while the size is unknown.
     */
    public float getPercentFloat() {
        if (contentLength <= 0) {
            return 0f;
        }
        return Math.min(1f, (float) currentLength / contentLength);
    }

    /**
     * Sent share as a whole percentage, e.g. "45%".
     */
    public String getPercentString() {
        return (int) (getPercentFloat() * 100) + "%";
    }
}
