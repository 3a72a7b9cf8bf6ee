// Stand-in for Fabric/Crashlytics (not served): only the members this app calls.
package io.fabric.sdk.android;

import android.content.Context;

/** A component started by Fabric.with. */
public abstract class Kit {
    private Context context;
    private boolean debuggable;

    public abstract String getIdentifier();

    public abstract String getVersion();

    /** Runs once, when Fabric starts the kit. */
    protected abstract void onInitialize();

    final void initialize(Context context, boolean debuggable) {
        this.context = context;
        this.debuggable = debuggable;
        onInitialize();
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebuggable() {
        return debuggable;
    }
}
