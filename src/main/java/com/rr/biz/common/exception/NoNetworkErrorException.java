package com.rr.biz.common.exception;

/**
 * The request failed because the network could not be reached.
 */
public class NoNetworkErrorException extends Exception {
    public NoNetworkErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
