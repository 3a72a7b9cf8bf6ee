package com.rr.core.router;

/**
 * Result of {@link Router#buildObj(String)}.
 */
public class ObjRouterMeta {

    private final String path;
    private final Class<?> target;

    ObjRouterMeta(String path, Class<?> target) {
        this.path = path;
        this.target = target;
    }

    /**
     * A new instance of the route's class (no-arg constructor), or null for an unknown route.
     */
    public Object getObj() {
        if (target == null) {
            return null;
        }
        return Router.newInstance(path, target);
    }
}
