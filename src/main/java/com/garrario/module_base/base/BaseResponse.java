package com.garrario.module_base.base;

/**
 * The server's answer to every API call: a result code (200 = success), a message and the data.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;
    /** Extra text some answers carry beside the data (e.g. share text). */
    private String extra;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) { this.extra = extra; }

    public boolean isSuccess() {
        return code == 200;
    }

    /** The answer as JSON, so two answers with the same content give the same text (the repositories' distinct(BaseResponse::toString) relies on it). */
    @Override
    public String toString() {
        try {
            return new com.google.gson.Gson().toJson(this);
        } catch (RuntimeException | StackOverflowError e) {
            return super.toString();
        }
    }
}
