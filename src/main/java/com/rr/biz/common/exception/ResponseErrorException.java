package com.rr.biz.common.exception;

/**
 * A response arrived but carried no usable data; observers treat it as "no data".
 */
public class ResponseErrorException extends Exception {
    public ResponseErrorException() {
        super("empty response");
    }
}
