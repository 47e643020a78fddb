package com.garrario.module_base.http;

/**
 * An answer whose code is not 200 (or one that could not be read), as RxSubscriber reports it.
 */
public class ApiException extends RuntimeException {

    /**
     * The answer's code.
     */
    public int code;
    /**
     * The answer's message, also returned by getMessage().
     */
    public String message;
    /**
     * Extra data of the answer, null when there is none.
     */
    public String data;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
