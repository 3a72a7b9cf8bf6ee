package com.rr.core.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.appcontext.Starter;
import com.rr.core.debug.loger.Log;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Path-based router. The Application registers every route once, then callers build executors
 * (services), navigations (activities and fragments) or plain objects by path.
 */
public class Router {

    private static final String TAG = "Router";
    private static final Router INSTANCE = new Router();

    private final Map<String, Class<?>> routes = new HashMap<>();
    private final Map<String, Executor<?>> executors = new HashMap<>();

    private Router() {
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public synchronized Router register(String path, Class<?> target) {
        routes.put(path, target);
        executors.remove(path);
        return this;
    }

    /**
     * Registers each class under the path of its {@link Route} annotation. This needs the
     * annotation at run time; a class whose annotation cannot be read is skipped with a log line.
     */
    public Router register(Class<?>... targets) {
        for (Class<?> target : targets) {
            Route route = target.getAnnotation(Route.class);
            if (route == null) {
                Log.e(TAG, "no readable @Route on " + target.getName());
            } else {
                register(route.path(), target);
            }
        }
        return this;
    }

    public ExecutorRouterMeta<Object> buildExecutor(String path) {
        return new ExecutorRouterMeta<>(path);
    }

    public NavigatorRouterMeta buildNavigation(String path) {
        return new NavigatorRouterMeta(path, getRoute(path));
    }

    public ObjRouterMeta buildObj(String path) {
        return new ObjRouterMeta(path, getRoute(path));
    }

    synchronized Class<?> getRoute(String path) {
        return routes.get(path);
    }

    /**
     * The single executor of the route, created and initialised on first use; null when the path
     * is unknown or not an Executor.
     */
    synchronized Executor<?> getExecutor(String path) {
        Executor<?> executor = executors.get(path);
        if (executor != null) {
            return executor;
        }
        Class<?> target = routes.get(path);
        if (target == null || !Executor.class.isAssignableFrom(target)) {
            return null;
        }
        Object instance = newInstance(path, target);
        if (instance == null) {
            return null;
        }
        executor = (Executor<?>) instance;
        executor.init(getInitContext());
        executors.put(path, executor);
        return executor;
    }

    private static Context getInitContext() {
        Starter starter = AppContextProvider.getInstance().getStarter();
        if (starter instanceof Context) {
            return (Context) starter;
        }
        return AppContextProvider.getInstance().getContext();
    }

    static Object newInstance(String path, Class<?> target) {
        try {
            Constructor<?> constructor = target.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            Log.e(e, "cannot create " + target.getName() + " for " + path);
            return null;
        }
    }
}
