package com.garrario.module_base.database.model;

import org.litepal.crud.LitePalSupport;

/**
 * A cached answer of a request, stored with LitePal: one row per user and request.
 */
public class CacheRecord extends LitePalSupport {

    /**
     * Id of the user the answer belongs to.
     */
    private String userid;
    /**
     * The request (its URL or path) the answer came from.
     */
    private String request;
    /**
     * The answer as JSON.
     */
    private String response;
    /**
     * When the answer was stored, in milliseconds.
     */
    private long timestamp;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
