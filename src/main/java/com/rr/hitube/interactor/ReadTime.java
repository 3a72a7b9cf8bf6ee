/*
 * Reads a time value from the remote VideoApi. ResponseFunction unwraps the response, and the
 * stream emits its time as a Long. The raw BaseUseCase type means the params argument is ignored.
 */
package com.rr.hitube.interactor;

import com.rr.biz.common.interactor.ResponseFunction;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;
import com.rr.hitube.api.VideoApi;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class ReadTime extends BaseUseCase {
    public ReadTime() {
    }

    public ReadTime(IRepositoryManager mRepositoryManager, Scheduler mExecuteScheduler, Scheduler mResultScheduler) {
        super(mRepositoryManager, mExecuteScheduler, mResultScheduler);
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Object params) {
        // getRepositoryManager() is used here without a null check.
        VideoApi api = getRepositoryManager().obtainRemoteService(VideoApi.class);
        return api.readTime()
                .map(new ResponseFunction<>())
                .map(response -> response.getTime());
    }
}
