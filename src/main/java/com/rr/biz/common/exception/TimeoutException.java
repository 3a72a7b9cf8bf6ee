/*
 * Checked exception for a request that timed out, keeping its cause.
 */
package com.rr.biz.common.exception;

/**
 * The request timed out.
 */
public class TimeoutException extends Exception {
    public TimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
