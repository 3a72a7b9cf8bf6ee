/*
 * Turns a page URL from the browser view into download data for that view. Instagram links are
 * rewritten to a JSON endpoint, and the body is parsed by the "instagram_parse" script through
 * V8Util and passed to setInsUrl. Other links go through a SoundCloud chain: wait for a client id,
 * resolve the track, then fetch the playlist JSON of one transcoding and hand its "url" to
 * setSoundCloudListUrl. Every request replaces the one before it through a single shared
 * Disposable, and later steps read the client id and resolved model that earlier steps store in
 * fields. onDestroy cancels the current request and any pending retry.
 */
package com.rr.hitube.ui.search.presenter

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler

import com.rr.biz.common.http.EasyHttpManager
import com.rr.biz.common.interactor.observer.UpdateUIObserver
import com.rr.biz.common.manager.LogTailManager
import com.rr.biz.common.ui.presenter.BasePagePresenter
import com.rr.biz.common.util.BuriedPointUtil
import com.rr.biz.common.util.V8Util
import com.rr.hitube.api.DownloadApi
import com.rr.hitube.common.JsonUtil
import com.rr.hitube.model.InsDownloadModel
import com.rr.hitube.model.SoundCloundModel
import com.rr.hitube.ui.search.view.BrowserPageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

import org.json.JSONObject

@SuppressLint("CheckResult")
class BrowserWebPresenter(view: BrowserPageView) : BasePagePresenter<BrowserPageView>(view) {
    companion object {
        const val INS = "https://www.instagram.com/p/"
        /**
         * The bare mobile home page; download and onViewCreated compare against this exact string,
         * so the home page itself is never resolved as a track.
         */
        const val SOUND_CLOUD = "https://m.soundcloud.com/"
    }

    /**
     * Each request method disposes this before assigning its new subscription, so only the most
     * recently started request can still reach its callbacks.
     */
    private var dispose: Disposable? = null
    private var httpUrl: String? = null
    /**
     * Filled either by setClientId, which keeps only the first value, or by getSoundCloudClientId,
     * which overwrites. It is read when the resolve and playlist URLs are built.
     */
    var cliend_id: String? = null
    /**
     * Written from the resolve response in getSoundCloud, then read by getSoundPlayList for the
     * transcoding URL and passed on to the view.
     */
    private var soundCloundModel: SoundCloundModel? = null
    /**
     * The no-argument Handler binds to the looper of the thread that creates the presenter, and
     * the delayed retries in download run there.
     */
    private val handler = Handler()

    private fun getInsData(url: String) {
        dispose?.dispose()
        dispose = EasyHttpManager.builderRetrofitBuilder().create(DownloadApi::class.java)
                .getDownloadUrl(
                        if (url.contains("?")) {
                            val replace = url.substring(0, url.indexOf("?")) + "?__a=1"
                            replace
                        } else url + "?__a=1"
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : UpdateUIObserver<String>(uiView, false, false) {
                    // Only HTTP status failures are handled here; this also hides the loading
                    // state so the view does not stay busy.
                    override fun onHttpStatusError(status: Int, message: String?) {
                        super.onHttpStatusError(status, message)
                        uiView?.errorHideLoading()
                    }

                    override fun onNext(t: String) {
                        super.onNext(t)
                        // A script or JSON parse failure is logged, and the loading state is
                        // hidden rather than the exception being thrown.
                        try {
                            val downloadBean = JsonUtil.parseJson(
                                    V8Util.runJs(
                                            "download.js",
                                            "instagram_parse",
                                            V8Util.ObjParams(t)
                                    ), InsDownloadModel::class.java)
                            uiView?.setInsUrl(downloadBean)
                        } catch (e: Exception) {
                            LogTailManager.e(e.message)
                            uiView?.errorHideLoading()
                        }
                    }
                })
    }

    fun download(url: String?) {
        if (url == null) return
        // The substring match runs before any SoundCloud handling, so any URL containing
        // "instagram" takes this branch.
        if (url.contains("instagram")) {
            getInsData(url)
            BuriedPointUtil.onEvent("sp8tab1c3d")
            return
        }

        if (url == SOUND_CLOUD) return
        BuriedPointUtil.onEvent("sp8tab1c4d")
        // Polls every 80 ms while cliend_id is null or empty, with no limit. It keeps rescheduling
        // until setClientId or getSoundCloudClientId stores an id, or the presenter is destroyed.
        if (this.cliend_id == null || this.cliend_id == "") {
            // Retry until the client id has been set
            handler.postDelayed({
                download(url)
            }, 80)
            return
        }
        getSoundCloud(url)
    }

    fun getSoundCloud(url: String) {
        val url = "https://api-mobi.soundcloud.com/resolve?permalink_url=" + url.replace("m.", "") + "&client_id=" + this.cliend_id + "&format=json"
        dispose?.dispose()
        dispose = EasyHttpManager.builderRetrofitBuilder().create(DownloadApi::class.java)
                .getDownloadUrl(
                        url
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : UpdateUIObserver<String>(uiView, false, false) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        // The model is stored in the field before the playlist step, because
                        // getSoundPlayList reads the field and not a parameter.
                        val soundCloundModel = JsonUtil.parseJson(t, SoundCloundModel::class.java)
                        this@BrowserWebPresenter.soundCloundModel = soundCloundModel
                        this@BrowserWebPresenter.getSoundPlayList()
                    }
                })
    }

    /**
     * Loads the page at url and extracts a client id with the "sc_parse" script. The id is stored
     * unconditionally, unlike in setClientId, and then the same url is resolved.
     */
    fun getSoundCloudClientId(url: String) {
        dispose?.dispose()
        dispose = EasyHttpManager.builderRetrofitBuilder().create(DownloadApi::class.java)
                .getDownloadUrl(
                        url
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : UpdateUIObserver<String>(uiView, false, false) {

                    override fun onNext(t: String) {
                        super.onNext(t)
                        val cliend_id = V8Util.runJs(
                                "download.js",
                                "sc_parse",
                                V8Util.ObjParams(t)
                        )
                        this@BrowserWebPresenter.cliend_id = cliend_id
                        this@BrowserWebPresenter.getSoundCloud(url)
                    }
                })
    }

    fun getSoundCloudDownloadUrl(url: String) {
        dispose?.dispose()
        dispose = EasyHttpManager.builderRetrofitBuilder().create(DownloadApi::class.java)
                .getDownloadUrl(
                        url
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : UpdateUIObserver<String>(uiView, false, false) {

                    // Reads the body as UTF-8 text one line at a time and keeps the lines that
                    // begin with "https".
                    override fun onNext(t: String) {
                        super.onNext(t)
                        val m3uList = ArrayList<String>()
                        val bufReader = BufferedReader(
                                InputStreamReader(
                                        ByteArrayInputStream(`t`.toByteArray(Charset.forName("utf8")))
                                )
                        )
                        while (true) {
                            val line = bufReader.readLine()
                            // The first blank line ends the scan, so no lines after it are
                            // examined.
                            if (line == null || line == "") {
                                break
                            }
                            if (line.startsWith("https"))
                                m3uList.add(line)
                        }
                        bufReader.close()

                    }
                })
    }

    fun getSoundPlayList() {
        // Uses the second entry of the transcodings list and appends the current client id as the
        // only query parameter.
        val playListUrl = soundCloundModel?.media?.transcodings?.get(1)?.url + "?client_id=" + this.cliend_id
        dispose?.dispose()
        dispose = EasyHttpManager.builderRetrofitBuilder().create(DownloadApi::class.java)
                .getDownloadUrl(
                        playListUrl
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : UpdateUIObserver<String>(uiView, false, false) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        try {
                            // The body must be a JSON object with a "url" field. A missing key is
                            // printed and the loading state is hidden.
                            val downloadUrl = JSONObject(t).getString("url")
                            uiView?.setSoundCloudListUrl(
                                    downloadUrl,
                                    soundCloundModel
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            uiView?.errorHideLoading()
                        }

                    }
                })
    }

    /**
     * Cancels the running request, then removes every queued callback, which stops the client-id
     * polling in download.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose?.dispose()
        dispose = null
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(arguments: Bundle?, savedInstanceState: Bundle?) {
        super.onViewCreated(arguments, savedInstanceState)
        // The page URL comes from the "url" argument, and the guide view is shown only when that
        // argument is absent.
        httpUrl = arguments?.getString("url")
        if (httpUrl != null && httpUrl != SOUND_CLOUD && httpUrl!!.contains("soundcloud")) {
        }
        uiView?.showGuideView(httpUrl == null)
    }

    /**
     * Only the first id is kept, and later calls are ignored while cliend_id is non-null. An empty
     * string still blocks later ids here, even though download treats it as missing and keeps
     * polling.
     */
    fun setClientId(id_data: String?) {
        if (cliend_id == null)
            cliend_id = id_data
    }
}
