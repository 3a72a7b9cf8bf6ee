package com.rr.core.appcontext;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

/**
 * Holds the application context. The Application calls {@link #init(Application)} in onCreate.
 */
public class AppContextProvider {

    private static final AppContextProvider INSTANCE = new AppContextProvider();

    private Context context;
    private AppStarter starter;

    private AppContextProvider() {
    }

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        INSTANCE.context = application.getApplicationContext();
        INSTANCE.starter = new AppStarter(INSTANCE.context);
    }

    public Context getContext() {
        return context;
    }

    /**
     * The app-wide starter; it is also a Context (wrapping the application), so it can be handed
     * to code that expects a Context that is a Starter.
     */
    public Starter getStarter() {
        return starter;
    }

    static class AppStarter extends ContextWrapper implements Starter {

        AppStarter(Context base) {
            super(base);
        }

        @Override
        public void startActivity(Intent intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            super.startActivity(intent);
        }

        /**
         * Results cannot come back to the application context, so this is a plain start.
         */
        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            startActivity(intent);
        }

        @Override
        public Context getAttatchContext() {
            return this;
        }

        @Override
        public void transitionAnim(int enterAnim, int exitAnim) {
        }
    }
}
