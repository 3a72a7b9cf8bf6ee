/*
 * Loads one playlist by id, converts the raw response with a JavaScript function run through
 * V8Util, parses the result as JSON into a YouTubeViewModel and delivers it to the view on the
 * main thread. listId is set from the fragment arguments in onViewCreated, before the first load.
 * Each getCollectionList call disposes the previous subscription, and onViewDestroyed disposes the
 * current one, so at most one request is live.
 */
package com.rr.hitube.ui.collection.presenter

import android.os.Bundle

import com.rr.biz.common.http.EasyHttpManager
import com.rr.biz.common.interactor.observer.UpdateUIObserver
import com.rr.biz.common.ui.presenter.BasePagePresenter
import com.rr.biz.common.util.V8Util
import com.rr.hitube.api.YouTubeApi
import com.rr.hitube.common.JsonUtil
import com.rr.hitube.model.YouTubeViewModel
import com.rr.hitube.ui.collection.view.CollectionListView
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CollectionListPresenter : BasePagePresenter<CollectionListView> {

    /**
     * Holds the running request so that a reload or view destruction can cancel it.
     */
    var dispose: Disposable? = null

    private var listId: String? = null

    constructor(view: CollectionListView?) : super(view)

    fun getCollectionList() {
        // Cancelling first means an older, slower response cannot overwrite a newer one.
        dispose?.dispose()
        dispose = EasyHttpManager.builderRetrofitBuilder()
            .create(YouTubeApi::class.java)
            .getPlayList(listId)
            .subscribeOn(Schedulers.io())
            .map {
                // Runs on an io thread, because subscribeOn(Schedulers.io()) applies to everything
                // before the first observeOn.
                JsonUtil.parseJson(
                    V8Util.runJs(
                        "index.js",
                        "ytfmt_playlist_run",
                        V8Util.ObjParams(it)
                    ),
                    YouTubeViewModel::class.java
                )
            }
            .doOnNext {
                // The items are checked against the download list on a background thread, before
                // the view receives them.
                AddDownloadListViewHolder.hasDownloadBeans(it.data)
            }
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : UpdateUIObserver<YouTubeViewModel>(
                uiView,
                true
            ) {
                // super.onNext runs first, then the model goes to the view.
                override fun onNext(t: YouTubeViewModel) {
                    super.onNext(t)
                    uiView?.getCollectionList(t)
                }
            })
    }

    override fun onViewCreated(arguments: Bundle?, savedInstanceState: Bundle?) {
        super.onViewCreated(arguments, savedInstanceState)
        listId = arguments?.getString("key_param_id")
        uiView?.updateTitle(arguments?.getString("key_param_title"))
        // The first load starts as soon as the id is known.
        getCollectionList()
    }

    fun onDownloadClick() {
        onEvent("sp10c4")
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        dispose?.dispose()
    }
}
