/*
 * Loads a channel owner's about text and video list for the owner page, flattens the videos into
 * section headers plus items, and pushes the combined OwnerResult to the view. onViewCreated seeds
 * ownerData and channelId from the "owner" argument before starting getOwnerInfo, so those fields
 * are set before any fetch runs. Each response goes through a named script function before JSON
 * parsing, and the about result decides whether the video list is requested at all.
 * ownerVideoResult, filled by a video fetch, supplies the continuation and csn values that
 * loadMoreVideo and onSubscriber read later.
 */
package com.rr.hitube.ui.detail.presenter

import android.os.Bundle
import com.rr.biz.common.http.EasyHttpManager
import com.rr.biz.common.interactor.ErrorReturnFunction
import com.rr.biz.common.interactor.observer.UpdateUIObserver
import com.rr.biz.common.ui.presenter.BasePagePresenter
import com.rr.biz.common.util.SharedPreferencesUtil
import com.rr.biz.common.util.V8Util
import com.rr.hitube.api.YouTubeApi
import com.rr.hitube.common.JsonUtil
import com.rr.hitube.model.DetailModel
import com.rr.hitube.model.HomeResult
import com.rr.hitube.model.Owner
import com.rr.hitube.model.OwnerResult
import com.rr.hitube.ui.detail.view.OwnerView
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class OwnerPresenter(view: OwnerView?) : BasePagePresenter<OwnerView>(view) {

    /**
     * Model pushed to the view; its ownerInfo is replaced by the parsed owner once the channel
     * home loads, and its videos are replaced on each load.
     */
    var ownerData: OwnerResult? = null

    /**
     * Only the most recent assignment is kept, so onViewDestroyed disposes just that subscription.
     */
    var dispose: Disposable? = null

    var channelId: String? = null

    /**
     * Stays null until a video list has been parsed; loadMoreVideo and onSubscriber then pass null
     * continuation and csn values.
     */
    var ownerVideoResult: HomeResult? = null

    /**
     * optBoolean yields false when the key is absent.
     */
    var isForbidden: Boolean? = null

    var description: String? = null

    /**
     * 获取up主介绍+视频列表
     */
    fun getOwnerInfo() {
        val youTubeApi = EasyHttpManager.builderRetrofitBuilder().create(YouTubeApi::class.java)
        // Two requests run in sequence: the about page first, then the channel video list unless
        // the channel is forbidden.
        dispose = youTubeApi.getOwnerInfo(channelId)
            .map {
                V8Util.runJs("index.js", "ytfmt_owner_about_run", V8Util.ObjParams(it))
            }.subscribeOn(Schedulers.io())
            .flatMap {
                //解析简介改变状态
                val infoObject = JSONObject(it)
                isForbidden = infoObject.optBoolean("isForbidden")
                // getString throws if "content" is missing, which ends the stream with an error
                // instead of emitting.
                description = infoObject.getString("content")
                if (isForbidden == true) {
                    ownerData?.ownerInfo?.forbidden = isForbidden
                    // Marker that skips the second request; the next map turns it into an empty
                    // list, so the view still gets ownerData with forbidden set and no videos.
                    return@flatMap Observable.just("forbidden")
                }
                youTubeApi.getChannelList(channelId)
            }
            .observeOn(Schedulers.io())
            .map {
                if (it == "forbidden") {
                    return@map ArrayList<DetailModel.RelatedVideosBean>()
                }
                val channelHome = V8Util.runJs("index.js", "ytfmt_owner_home_run", V8Util.ObjParams(it))
                val jsonObject = JSONObject(channelHome)
                // Replaces the owner that came in through the arguments, so the description saved
                // from the about step is copied back on the next line.
                ownerData?.ownerInfo = JsonUtil.parseJson(jsonObject.getString("owner"), Owner::class.java)
                ownerData?.ownerInfo?.description = description
                ownerVideoResult = JsonUtil.parseJson(channelHome, HomeResult::class.java)
                val relatedVideos = ArrayList<DetailModel.RelatedVideosBean>()
                // For two sections with 3 and 0 videos the result holds 4 items: a type 1 header
                // and its 3 videos, while the empty section adds nothing.
                ownerVideoResult?.data?.forEach { bean ->
                    val videos = bean.videos
                    // Called for every section, including empty ones, before the emptiness check.
                    AddDownloadListViewHolder.hasDownloadBeans(videos)
                    if (videos.isNotEmpty()) {
                        val ownerHeader = DetailModel.RelatedVideosBean()
                        ownerHeader.type = 1
                        ownerHeader.title = bean.title
                        ownerHeader.channelId = bean.channelId
                        relatedVideos.add(ownerHeader)
                        relatedVideos.addAll(videos)
                    }
                }
                relatedVideos
            }
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : UpdateUIObserver<List<DetailModel.RelatedVideosBean>>(getUIView(), true) {
                override fun onNext(t: List<DetailModel.RelatedVideosBean>) {
                    super.onNext(t)
                    ownerData?.videos = t
                    uiView?.uiNotifyChange(ownerData)
                }
            })
    }

    /**
     * 获取up主的视频列表
     */
    fun getOwnerVideos(channelId: String?) {
        // Loads only the video list for the given channel, so ownerInfo and its description are
        // left unchanged and the channelId field is not updated.
        dispose = EasyHttpManager.builderRetrofitBuilder().create(YouTubeApi::class.java).getChannelList(channelId)
            .map { V8Util.runJs("index.js", "ytfmt_owner_home_run", V8Util.ObjParams(it)) }
            .subscribeOn(Schedulers.io())
            .map {
                ownerVideoResult = JsonUtil.parseJson(it, HomeResult::class.java)
                val relatedVideos = ArrayList<DetailModel.RelatedVideosBean>()
                ownerVideoResult?.data?.forEach {
                    val videos = it.videos
                    if (videos.isNotEmpty()) {
                        val ownerHeader = DetailModel.RelatedVideosBean()
                        ownerHeader.type = 1
                        ownerHeader.title = it.title
                        ownerHeader.channelId = it.channelId
                        relatedVideos.add(ownerHeader)
                        relatedVideos.addAll(videos)
                    }
                }
                relatedVideos
            }
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : UpdateUIObserver<List<DetailModel.RelatedVideosBean>>(getUIView(), true) {
                override fun onNext(t: List<DetailModel.RelatedVideosBean>) {
                    super.onNext(t)
                    ownerData?.videos = t
                    uiView?.uiNotifyChange(ownerData)
                }
            })
    }

    /**
     * 加载更多
     */
    fun loadMoreVideo() {
        // Cancels whichever load is still running before the page request starts.
        dispose?.dispose()
        // Continuation token and click tracking parameters come from the last parsed video list.
        dispose = EasyHttpManager.builderRetrofitBuilder().create(YouTubeApi::class.java).loadMoreHistory(
            ownerVideoResult?.continuations?.continuation,
            ownerVideoResult?.continuations?.clickTrackingParams
        )
            .map {
                V8Util.runJs("index.js", "ytfmt_owner_video_run", V8Util.ObjParams(it))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : UpdateUIObserver<String>(getUIView(), true) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    val result = JsonUtil.parseJson(t, HomeResult::class.java)

                }
            })

    }

    /**
     * 订阅/取消订阅
     */
    fun onSubscriber(name: String) {
        // "unsubscribeEndpoint" selects the unsubscribe tracking value; any other name uses the
        // subscribe one.
        val lastCliTrackParam = if ("unsubscribeEndpoint" == name) {
            ownerData?.ownerInfo?.unsubscribedTracking
        } else {
            ownerData?.ownerInfo?.subscribedTracking
        }
        val youTubeApi = EasyHttpManager.builderRetrofitBuilder()
            .create(YouTubeApi::class.java)
        // The subscription is not stored in dispose, and onErrorReturn replaces a failure with the
        // value from ErrorReturnFunction so the stream completes.
        youTubeApi.subscriber(
            name,
            lastCliTrackParam,
            ownerVideoResult?.csn,
            SharedPreferencesUtil.getSessionToken()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(ErrorReturnFunction())
            .subscribe()
    }

    override fun onViewCreated(arguments: Bundle?, savedInstanceState: Bundle?) {
        super.onViewCreated(arguments, savedInstanceState)
        // The cast throws if the "owner" argument is missing or of another type.
        val owner = arguments?.get("owner") as Owner
        ownerData = OwnerResult()
        ownerData?.ownerInfo = owner
        channelId = owner.channelId
        getOwnerInfo()
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Stops the last load so its onNext no longer reaches the view.
        dispose?.dispose()
    }
}
