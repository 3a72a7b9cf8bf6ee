/*
 * Fetches user info through GetUserInfo on the io scheduler. On the main thread it reports the
 * audit flag to the callback, or calls onFail(null) when the request errors.
 */
package com.rr.biz.user.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.user.interactor.GetUserInfo;
import com.rr.biz.user.model.response.UserInfoResponse;
import com.rr.core.router.Executor;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/user/service/getuseraudit")
public class GetUserAuditService implements Executor {

    /**
     * Shared by every call on this executor instance: onNext writes it and onComplete reads it. A
     * stream that completes without an item therefore reports the value left by an earlier call,
     * or false if there was none.
     */
    private boolean isAudit;

    @Override
    public void init(Context context) {

    }

    @Override
    public void excute(Object data, Callback callback) {

        GetUserInfo getUserInfo = new GetUserInfo();
        getUserInfo.buildUseCaseObservable(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                   .subscribeWith(new Observer<UserInfoResponse>() {

                       @Override
                       public void onComplete() {

                           // Reports only at completion, so when several items arrive the last
                           // one's flag is the one passed on.
                           callback.onCall(isAudit);
                       }

                       @Override
                       public void onError(Throwable e) {

                           callback.onFail(null);
                       }

                       @Override
                       public void onNext(UserInfoResponse response) {

                           isAudit = response.getData().getUserInfoView().isAudit();
                       }

                       @Override
                       public void onSubscribe(Disposable d) {

                       }
                   });
    }
}
