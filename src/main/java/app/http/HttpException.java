/*
 * An IOException carrying a numeric code and its own message; getMessage returns that message, so
 * toString gives class name, message, then " code:" and the code.
 */
package app.http;

import java.io.IOException;

public class HttpException extends IOException {
    public int code;
    public String message;

    public HttpException(int thinCode, String thinMsg) {
        this.code=thinCode;
        this.message=thinMsg;
    }

    public int code() {
        return code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return super.toString()+" code:"+code;
    }
}
