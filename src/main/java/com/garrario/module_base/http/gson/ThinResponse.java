package com.garrario.module_base.http.gson;

/**
 * The result code and message of an API answer, read apart from its data.
 */
public class ThinResponse {

    public int code;
    public String msg;
}
