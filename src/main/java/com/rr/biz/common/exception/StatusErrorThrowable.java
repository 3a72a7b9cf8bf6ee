package com.rr.biz.common.exception;

/**
 * A response whose status code is not a success. Keeps the code, the server message, the
 * response as JSON and the HTTP headers (if known) for the observers.
 */
public class StatusErrorThrowable extends Exception {
    private final int code;
    private final String errorMsg;
    private final String body;
    private final String header;

    public StatusErrorThrowable(int code, String errorMsg, String body, String header) {
        super(errorMsg);
        this.code = code;
        this.errorMsg = errorMsg;
        this.body = body;
        this.header = header;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getBody() {
        return body;
    }

    public String getHeader() {
        return header;
    }
}
