/*
 * Pairs an int error code with a message. Both fields are public and mutable, and toString renders
 * them as ErrorInfo{code=..., message='...'}.
 */
package com.talratra.guang.adcore.core.bean;

public class ErrorInfo {

    public int code;
    public String message;

    public ErrorInfo(int code, String message){
        this.code = code;
        this.message = message;

    }

    /**
     * Leaves code at 0 and message null until the setters run.
     */
    public ErrorInfo(){}

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ErrorInfo{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
