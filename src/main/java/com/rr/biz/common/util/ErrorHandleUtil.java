package com.rr.biz.common.util;

import com.rr.biz.common.R;
import com.rr.biz.common.exception.NoNetworkErrorException;
import com.rr.biz.common.exception.TimeoutException;
import com.rr.core.debug.Debug;
import com.rr.core.network.exception.NetworkErrorException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

public class ErrorHandleUtil {

    /**
     * Turns a network failure into a user-facing Throwable with a localized message and the
     * original as its cause. Returns null for a "Canceled" message or a SocketException other
     * than ConnectException, so callers must treat null as "show nothing".
     */
    public static Throwable getFormatThrowable(Throwable throwable) {
        if ("Canceled".equals(throwable.getMessage())
                || (throwable instanceof SocketException && !(throwable instanceof ConnectException)))
            return null;
        if (throwable instanceof SocketTimeoutException) {
            return new TimeoutException(StringUtil.getString(R.string.error_time_out), throwable);
        }
        if (throwable instanceof ConnectException ||
                throwable instanceof UnknownHostException || throwable instanceof SSLException) {
            return new NoNetworkErrorException(StringUtil.getString(R.string.error_no_network), throwable);
        }
        if (throwable instanceof NetworkErrorException)
            return new NoNetworkErrorException(StringUtil.getString(R.string.error_no_network), throwable);
        // Debug builds append the raw message to help diagnosis.
        return new Throwable(StringUtil.getString(R.string.error_server)
                + (Debug.isDebug() ? throwable.getMessage() : ""), throwable);
    }
}
