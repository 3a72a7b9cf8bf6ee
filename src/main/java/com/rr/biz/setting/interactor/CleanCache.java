/*
 * Use case that wipes application data through CacheCleanManager and then emits the cache size
 * that remains, as a string. cleanCache runs before getCache, so the emitted size reflects the
 * state after cleaning.
 */
package com.rr.biz.setting.interactor;

import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;
import com.rr.core.utils.CacheCleanManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class CleanCache extends BaseUseCase<String, String> {

    public CleanCache() {
    }

    public CleanCache(IRepositoryManager repositoryManager, Scheduler threadExecutor,
                      Scheduler postExecutionThread) {
        super(repositoryManager, threadExecutor, postExecutionThread);
    }


    private String cleanCache() {
        CacheCleanManager.cleanApplicationData(AppContextProvider.getInstance().getContext());
        return getCache();
    }

    private String getCache() {
        String size = "";
        // Any failure while measuring is swallowed, so the result is an empty string rather than
        // an error.
        try {
            size = CacheCleanManager.getTotalCacheSize(AppContextProvider.getInstance().getContext());
        } catch (Exception e) {
        }
        return size;
    }

    @Override
    public Observable<String> buildUseCaseObservable(String param) {
        // Observable.just takes a value that is already computed, so the cleaning runs when this
        // method is called, not when the Observable is subscribed.
        return Observable.just(cleanCache());
    }
}
