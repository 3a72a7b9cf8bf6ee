package com.rr.biz.common.interactor;

import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

/**
 * A use case that converts a P into an R, usable as a stream or as a map function.
 */
public abstract class Mapper<R, P> extends BaseUseCase<R, P> {

    public Mapper(IRepositoryManager repositoryManager, Scheduler subscribeScheduler, Scheduler observeScheduler) {
        super(repositoryManager, subscribeScheduler, observeScheduler);
    }

    protected abstract R convert(P p);

    @Override
    public Observable<R> buildUseCaseObservable(P p) {
        return Observable.fromCallable(() -> convert(p));
    }

    public Function<P, R> buildFunction() {
        return this::convert;
    }
}
