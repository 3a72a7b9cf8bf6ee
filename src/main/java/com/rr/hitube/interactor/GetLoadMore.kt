/*
 * Fetches the raw string of a next page for a continuation token, without parsing it;
 * GetChannelsMore maps the result.
 */
package com.rr.hitube.interactor

import com.rr.biz.common.http.EasyHttpManager
import com.rr.core.interactor.BaseUseCase
import com.rr.core.repository.IRepositoryManager
import com.rr.hitube.api.YouTubeApi

import io.reactivex.Observable
import io.reactivex.Scheduler

class GetLoadMore(
    repositoryManager: IRepositoryManager?,
    executeThread: Scheduler?,
    postExecutionThread: Scheduler?
) : BaseUseCase<String, GetLoadMore.Param>(
    repositoryManager,
    executeThread,
    postExecutionThread
) {
    override fun buildUseCaseObservable(param: Param): Observable<String> {
        return EasyHttpManager.builderRetrofitBuilder()
            .create(YouTubeApi::class.java)
            .loadMoreInfo(param.continuation, param.continuation, param.itct)
    }

    /**
     * Both fields are nullable and are passed to loadMoreInfo unchecked.
     */
    class Param(internal var continuation: String?, internal var itct: String?)
}
