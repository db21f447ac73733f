/*
 * Carries a numeric failure code next to the message. The message also goes to Exception, so
 * getMessage and getMsg return the same text.
 */
package com.garsafen.network.exception;

/**
 * A failed request: the server's code and message, or the HTTP status (or -1 without an answer).
 */
public class HttpResponseException extends Exception {

    private final int code;
    private final String msg;

    public HttpResponseException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
