package com.rr.core.router;

import com.google.gson.Gson;
import com.rr.core.utils.GsonUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * A call of the executor at a path. {@link #excute()} runs it at once on the calling thread.
 *
 * @param <T> the parameter type expected by the executor
 */
public class ExecutorRouterMeta<T> {

    @SuppressWarnings("rawtypes")
    private static final Executor.Callback NO_CALLBACK = new Executor.Callback() {
        @Override
        public void onCall(Object result) {
        }

        @Override
        public void onFail(Executor.ExecutionError error) {
        }
    };

    private final String path;
    private Object param;
    private boolean transParam = true;
    private Executor.Callback<?> callback;

    ExecutorRouterMeta(String path) {
        this.path = path;
    }

    public ExecutorRouterMeta<T> putObjParam(Object param) {
        this.param = param;
        return this;
    }

    /**
     * The map itself becomes the parameter.
     */
    public ExecutorRouterMeta<T> putParams(Map<String, ?> params) {
        this.param = params;
        return this;
    }

    /**
     * Hands the parameter over as it is. Without this, a parameter that is not already of the
     * executor's declared type is converted to it through JSON.
     */
    public ExecutorRouterMeta<T> notTransParam() {
        this.transParam = false;
        return this;
    }

    public ExecutorRouterMeta<T> callback(Executor.Callback<?> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * An unknown path reports an ExecutionError to the callback's onFail.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void excute() {
        Executor.Callback cb = callback != null ? callback : NO_CALLBACK;
        Executor executor = Router.getInstance().getExecutor(path);
        if (executor == null) {
            cb.onFail(new Executor.ExecutionError("no executor registered for " + path));
            return;
        }
        Object arg;
        try {
            arg = transParam ? convert(executor, param) : param;
        } catch (RuntimeException e) {
            cb.onFail(new Executor.ExecutionError("cannot convert parameter for " + path));
            return;
        }
        executor.excute(arg, cb);
    }

    private static Object convert(Executor<?> executor, Object param) {
        if (param == null) {
            return null;
        }
        Type type = findParamType(executor.getClass());
        if (!(type instanceof Class) || ((Class<?>) type).isInstance(param)) {
            return param;
        }
        Gson gson = GsonUtil.getGson();
        return gson.fromJson(gson.toJson(param), type);
    }

    private static Type findParamType(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type generic : c.getGenericInterfaces()) {
                if (generic instanceof ParameterizedType
                        && ((ParameterizedType) generic).getRawType() == Executor.class) {
                    return ((ParameterizedType) generic).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
