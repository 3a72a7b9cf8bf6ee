package com.rr.core.interactor;

import com.rr.core.repository.IRepositoryManager;
import com.rr.core.repository.RepositoryManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A unit of business logic that builds an Observable of R from a parameter P.
 */
public abstract class BaseUseCase<R, P> {

    private IRepositoryManager repositoryManager;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    /**
     * Uses a fresh repository manager, the io scheduler and the main thread.
     */
    public BaseUseCase() {
        this(null, Schedulers.io(), AndroidSchedulers.mainThread());
    }

    public BaseUseCase(IRepositoryManager repositoryManager, Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.repositoryManager = repositoryManager;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public abstract Observable<R> buildUseCaseObservable(P param);

    /**
     * Never null: without one given, a plain manager is created on first use.
     */
    public IRepositoryManager getRepositoryManager() {
        if (repositoryManager == null) {
            repositoryManager = RepositoryManager.create(null);
        }
        return repositoryManager;
    }

    /**
     * Used by injection to put a use case built with the no-arg constructor into the owner's scope.
     */
    public void setRepositoryManager(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }
}
