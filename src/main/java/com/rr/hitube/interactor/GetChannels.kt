/*
 * Loads the first page of followed channels as a BaseListModel of Owner. The raw string from
 * YouTubeApi.channels is passed to the ytfmt_follow_run function of index.js through V8Util, and
 * the JSON it returns is parsed into a FollowListModel. The continuation token from that page is
 * what GetChannelsMore later sends to fetch the next page. The param is ignored.
 */
package com.rr.hitube.interactor

import com.rr.biz.common.http.EasyHttpManager
import com.rr.biz.common.model.BaseListModel
import com.rr.biz.common.util.V8Util
import com.rr.core.interactor.BaseUseCase
import com.rr.core.repository.IRepositoryManager
import com.rr.hitube.api.YouTubeApi
import com.rr.hitube.common.JsonUtil
import com.rr.hitube.model.FollowListModel
import com.rr.hitube.model.Owner
import com.rr.hitube.ui.repository.service.FollowRepositoryService

import io.reactivex.Observable
import io.reactivex.Scheduler

class GetChannels(
    repositoryManager: IRepositoryManager?,
    executeThread: Scheduler?,
    postExecutionThread: Scheduler?
) : BaseUseCase<BaseListModel<Owner>, Any?>(repositoryManager, executeThread, postExecutionThread) {
    override fun buildUseCaseObservable(param: Any?): Observable<BaseListModel<Owner>> {
        return EasyHttpManager.builderRetrofitBuilder()
            .create(YouTubeApi::class.java)
            .channels.map { str ->
                try {
                    var strJson =
                        V8Util.runJs("index.js", "ytfmt_follow_run", V8Util.ObjParams(str))
                    val model = JsonUtil.parseJson(strJson, FollowListModel::class.java)
                    var result = BaseListModel<Owner>()
                    // The paging state comes only from continuations: with them the page is not
                    // last, and without them both tokens are null and isLast is true.
                    if (model != null && model?.continuations != null) {
                        result.clickTrackingParams = model?.continuations!!.clickTrackingParams
                        result.continuation = model?.continuations!!.continuation
                        result.isLast = false
                    } else {
                        result.clickTrackingParams = null
                        result.continuation = null
                        result.isLast = true
                    }
                    // The csn is stored in the FollowRepositoryService memory service only here,
                    // on the first page; a null model leaves the list unset.
                    if (model != null) {
                        repositoryManager.obtainMemoryService(FollowRepositoryService::class.java)?.setCsn(
                            model.csn)
                        result.list = model.data
                    }
                    result
                } catch (e: Exception) {
                    // Rethrowing makes a script or parse failure reach subscribers as a stream
                    // error.
                    e.printStackTrace()
                    throw e
                }
            }
    }
}
