/*
 * Use case that POSTs to the audit endpoint and ignores its parameter. It builds its own
 * repository manager, subscribes on the io scheduler and delivers results on the Android main
 * thread.
 */
package com.rr.biz.user.interactor;

import com.rr.biz.user.api.UserApi;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.RepositoryManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 审核
 */
public class Audit extends BaseUseCase {
    public Audit() {
        super(RepositoryManager.create(null), Schedulers.io(), AndroidSchedulers.mainThread());
    }

    @Override
    public Observable buildUseCaseObservable(Object o) {
        return getRepositoryManager().obtainRemoteService(UserApi.class).audit();
    }
}
