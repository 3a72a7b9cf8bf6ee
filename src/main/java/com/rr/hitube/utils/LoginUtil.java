/*
 * Gates user actions behind login status. onClickByLogin runs the callback when isLogin reports
 * true. Otherwise it routes to the "/user/ui/login" page, passing activity_type 0, but only when
 * the context is a Starter. isLogin asks the "/user/service/login" executor for the status.
 */
package com.rr.hitube.utils;

import android.content.Context;

import com.rr.core.appcontext.Starter;
import com.rr.core.router.Executor;
import com.rr.core.router.Router;

import org.jetbrains.annotations.NotNull;

public class LoginUtil {

    public static void onClickByLogin(@NotNull Callback callback,Context context) {
        if (isLogin()) {
            callback.callback();
        } else {
            // A context that isn't a Starter gets neither the callback nor navigation, so the
            // click is silently dropped.
            if(context instanceof Starter){
                Router.getInstance().buildNavigation("/user/ui/login")
                        .setStarter((Starter) context)
                        .withInt("activity_type", 0)
                        .navigation();

            }
        }
    }

    public  static  boolean isLogin(){

      // A one-element array lets the anonymous callback write a result that the enclosing method
      // can still read.
      final boolean[] isLogin = {false};
        Router.getInstance().buildExecutor("/user/service/login")
                .callback(new Executor.Callback<Boolean>() {
                    @Override
                    public void onCall(Boolean retval) {
                        isLogin[0] = retval;
                    }

                    @Override
                    public void onFail(Executor.ExecutionError err) {

                    }
                })
                .excute();
        // Returns whatever onCall stored before excute returned; if onFail ran or the callback
        // hasn't fired yet, the default false is returned.
        return  isLogin[0];
    }

    public interface Callback {
        void callback();
    }
}
