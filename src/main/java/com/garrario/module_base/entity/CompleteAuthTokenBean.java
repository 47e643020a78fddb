package com.garrario.module_base.entity;

/**
 * The answer to a token refresh: the new token in data.
 */
public class CompleteAuthTokenBean {

    private int code;
    private String msg;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String pribevelToken;

        public String getPribevelToken() {
            return pribevelToken;
        }
    }
}
