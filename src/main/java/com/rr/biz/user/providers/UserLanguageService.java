/*
 * Starts the GetUserInfo use case in the background and discards its result, without calling the
 * callback. Any effect comes from the use case itself.
 */
package com.rr.biz.user.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.interactor.ErrorReturnFunction;
import com.rr.biz.user.interactor.GetUserInfo;
import com.rr.core.router.Executor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/user/service/userlanguage")
public class UserLanguageService implements Executor {

    @Override
    public void init(Context context) {

    }

    @Override
    public void excute(Object data, Callback callback) {

        GetUserInfo getUserInfo = new GetUserInfo();
        // Here onErrorReturn sits before the scheduler operators, so a failure becomes an item
        // before the hop to the main thread.
        getUserInfo.buildUseCaseObservable(null).onErrorReturn(new ErrorReturnFunction<>()).subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread()).subscribe();
    }
}
