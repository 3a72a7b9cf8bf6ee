package com.rr.core.router;

import android.content.Context;

/**
 * A service reached through {@link Router#buildExecutor(String)}. One instance per route is
 * created and initialised once; excute is then called for every request.
 *
 * @param <T> the parameter type
 */
public interface Executor<T> {

    /**
     * @param context the app-wide context, which is also a {@link com.rr.core.appcontext.Starter}
     */
    void init(Context context);

    /**
     * The callback is raw because a service's result type need not be its parameter type; the
     * router never passes null.
     */
    @SuppressWarnings("rawtypes")
    void excute(T param, Callback callback);

    interface Callback<T> {
        void onCall(T result);

        void onFail(ExecutionError error);
    }

    class ExecutionError extends Exception {

        public ExecutionError(String message) {
            super(message);
        }

        public ExecutionError(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
