package com.rr.core.network.exception;

import java.io.IOException;

/**
 * Raised by the network layer when there is no usable connection. It is an IOException so that
 * an OkHttp interceptor can throw it and Retrofit hands it to onError.
 */
public class NetworkErrorException extends IOException {

    public NetworkErrorException() {
        super();
    }

    public NetworkErrorException(String message) {
        super(message);
    }
}
