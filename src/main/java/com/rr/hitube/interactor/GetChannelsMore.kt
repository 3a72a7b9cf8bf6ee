/*
 * Loads later pages of followed channels. It reuses GetLoadMore to fetch the raw string for a
 * continuation. It then runs the same ytfmt_follow_run script as GetChannels, with an extra true
 * flag, and maps the result the same way.
 */
package com.rr.hitube.interactor

import com.rr.biz.common.model.BaseListModel
import com.rr.biz.common.util.V8Util
import com.rr.core.inject.annotation.UseCase
import com.rr.core.interactor.BaseUseCase
import com.rr.core.repository.IRepositoryManager
import com.rr.hitube.common.JsonUtil
import com.rr.hitube.model.FollowListModel
import com.rr.hitube.model.Owner

import io.reactivex.Observable
import io.reactivex.Scheduler

class GetChannelsMore(
    repositoryManager: IRepositoryManager?,
    executeThread: Scheduler?,
    postExecutionThread: Scheduler?
) : BaseUseCase<BaseListModel<Owner>, GetLoadMore.Param>(
    repositoryManager, executeThread, postExecutionThread
) {
    /**
     * If this injected use case is null, the safe calls make buildUseCaseObservable return null
     * instead of an observable.
     */
    @UseCase
    internal var getLoadMore: GetLoadMore? = null
    override fun buildUseCaseObservable(param: GetLoadMore.Param): Observable<BaseListModel<Owner>>? {
        return getLoadMore?.buildUseCaseObservable(param)
            ?.map { str ->
                try {
                    var strJson = V8Util.runJs(
                        "index.js",
                        "ytfmt_follow_run",
                        V8Util.ObjParams(str, true)
                    )
                    val model = JsonUtil.parseJson(strJson, FollowListModel::class.java)
                    var result = BaseListModel<Owner>()
                    // For example, a page whose continuations are null is marked isLast = true,
                    // which ends paging.
                    if (model != null && model?.continuations != null) {
                        result.clickTrackingParams = model?.continuations!!.clickTrackingParams
                        result.continuation = model?.continuations!!.continuation
                        result.isLast = false
                    } else {
                        result.clickTrackingParams = null
                        result.continuation = null
                        result.isLast = true
                    }
                    // Unlike the first page, no csn is stored, and a null model gives a null list.
                    result.list = model?.data
                    result
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
            }
    }
}
