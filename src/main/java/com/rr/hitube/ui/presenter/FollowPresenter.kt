/*
 * Presenter for the list of followed channels. It waits until V8Util reports the JS download is
 * done before the first refresh. The first page loads through getChannels, and later pages load
 * through getChannelsMore using the continuation token and click-tracking params stored in
 * followRepositpry. Subscribe and unsubscribe clicks pass an endpoint name, the owner and the
 * repository's csn to SubscribedUtil.
 */
package com.rr.hitube.ui.presenter

import android.os.Bundle
import com.rr.biz.common.ui.presenter.YTLoadPresenter
import com.rr.biz.common.ui.repository.YTLoaderRepository
import com.rr.biz.common.util.V8Util
import com.rr.core.inject.annotation.Repository
import com.rr.core.inject.annotation.UseCase
import com.rr.hitube.interactor.GetChannels
import com.rr.hitube.interactor.GetChannelsMore
import com.rr.hitube.interactor.GetLoadMore
import com.rr.hitube.model.Owner
import com.rr.hitube.ui.repository.FollowRepositpry
import com.rr.hitube.ui.view.FollowView
import com.rr.hitube.util.SubscribedUtil

class FollowPresenter(view: FollowView) : YTLoadPresenter<FollowView>(view) {

    @UseCase
    internal var getChannels: GetChannels? = null
    @UseCase
    internal var getChannelsMore: GetChannelsMore? = null
    @Repository
    var followRepositpry: FollowRepositpry? = null
        internal set
    override fun getYtLoaderRepository(): YTLoaderRepository {
        // Throws if the repository was never injected.
        return followRepositpry?:throw  NullPointerException()
    }

    override fun onViewCreated(arguments: Bundle?, savedInstanceState: Bundle?) {
        super.onViewCreated(arguments, savedInstanceState)
        // No load starts until the JS is available. onLoaded then triggers the first refresh.
        V8Util.waitJsDownloaded(object : V8Util.JsDowloadListener{
            override fun onLoaded() {
                onRefresh()
            }
        })
    }

    override fun onLoadMore() {
        // If either token is null or empty, paging stops and no request is made.
        if (followRepositpry?.getContinuation().isNullOrEmpty() || followRepositpry?.getClickTrackingParams().isNullOrEmpty()){
            uiView.iLoadMoreView.setHasMore(false,false)
        }else {
            // The page counter is bumped before the request is built.
            getYtLoaderRepository().loadListData.page++
            val param = GetLoadMore.Param(followRepositpry?.getContinuation(),followRepositpry?.getClickTrackingParams())
            loadMore(getChannelsMore?.buildUseCaseObservable(param))
        }
    }

    override fun onRefresh() {
        // The first page takes no parameters.
        refresh(getChannels?.buildUseCaseObservable(null))
    }

    fun onSubscribedClick(owner: Owner){
        SubscribedUtil.onSubscriber("subscribeEndpoint",owner,followRepositpry?.getCsn())
    }

    fun onUnSubscribedClick(owner: Owner){
        SubscribedUtil.onSubscriber("unsubscribeEndpoint",owner,followRepositpry?.getCsn())
    }
}
