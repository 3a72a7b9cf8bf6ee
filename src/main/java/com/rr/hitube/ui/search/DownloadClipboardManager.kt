/*
 * Watches the system clipboard and, when copied text looks like a supported link, shows a small
 * floating button for two seconds at the bottom-end corner of the screen. The button shows only
 * when the app may draw overlays and ThorApplication.activityCount is zero. Tapping it sends the
 * link down one of two download paths, chosen by BrowserWebFragment's URL checks. downloadIns
 * fetches the page and parses it with a script in download.js, while downloadSoundClound chains
 * three requests. Both paths finish by handing their result and the current activity to
 * DownloadUtil, and the clipboard listener is registered in init when instance is first read.
 */
package com.rr.hitube.ui.search

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import com.rr.biz.common.http.EasyHttpManager
import com.rr.biz.common.interactor.observer.UpdateUIObserver
import com.rr.biz.common.manager.LogTailManager
import com.rr.biz.common.util.ActivityUtil
import com.rr.biz.common.util.V8Util
import com.rr.core.appcontext.AppContextProvider
import com.rr.core.utils.DisplayUtil
import com.rr.hitube.R
import com.rr.hitube.ThorApplication
import com.rr.hitube.api.DownloadApi
import com.rr.hitube.common.JsonUtil
import com.rr.hitube.model.InsDownloadModel
import com.rr.hitube.model.SoundCloundModel
import com.rr.hitube.util.DownloadUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class DownloadClipboardManager private constructor() {

    companion object {
        /**
         * SYNCHRONIZED lazy means concurrent first reads still build one manager, so init and its
         * clipboard listener run only once per process.
         */
        val instance: DownloadClipboardManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DownloadClipboardManager()
        }
    }

    init {
        registerClipboard()
    }

    private fun createWindow(url: String) {
        // Text that passes neither check returns before any view is made, so ordinary copied text
        // never shows a button; the same checks run again on click to pick the path.
        if (!BrowserWebFragment.isInsCorrectUrl(url) && !BrowserWebFragment.isCorrectUrl(url)) {
            return
        }
        val windowManager = AppContextProvider.getInstance().context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val view = LayoutInflater.from(AppContextProvider.getInstance().context).inflate(R.layout.system_window_view, null)
        val params = WindowManager.LayoutParams(
            DisplayUtil.convertDIP2PX(88f),
            DisplayUtil.convertDIP2PX(88f),
            0,
            0,
            PixelFormat.TRANSPARENT
        )
        // From O on, app overlays must use TYPE_APPLICATION_OVERLAY; earlier releases use
        // TYPE_PHONE instead.
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        // FLAG_NOT_TOUCH_MODAL lets touches outside the 88 dp square reach the windows behind it,
        // so the button does not block the rest of the screen.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        params.gravity = Gravity.END or Gravity.BOTTOM
        windowManager.addView(view, params)
        // The view moves from -90 px to 90 px and back to 0, and the overshoot interpolator makes
        // it bounce slightly before it settles in place.
        val animator = ObjectAnimator.ofFloat(view, "TranslationX", -90f, 90f, 0f)
        animator.interpolator = OvershootInterpolator()
        animator.start()
        // The floating button disappears on its own after two seconds
        Handler(Looper.getMainLooper()).postDelayed({
            windowManager.removeView(view)
        }, 2000)
        view.setOnClickListener {
            if (BrowserWebFragment.isInsCorrectUrl(url)) {
                downloadIns(url)
            } else if (BrowserWebFragment.isCorrectUrl(url)) {
                downloadSoundClound(url)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun downloadIns(url: String) {
        val api = EasyHttpManager.builderRetrofitBuilder().create(DownloadApi::class.java)
        var shareUrl = url
        // Everything from the first "?" is dropped, so "a/b?x=1" becomes "a/b" and the suffix
        // added below is the only query.
        if (shareUrl.contains("?")) {
            val index = shareUrl.indexOf("?")
            shareUrl = shareUrl.substring(0, index)
        }
        api.getDownloadUrl("$shareUrl?__a=1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : UpdateUIObserver<String>(null, false, false) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    // A failure in the script run, the JSON parse or the download hand-off is
                    // caught and logged here, so it does not reach the observer's error path.
                    try {
                        val runInsResult =
                            V8Util.runJs("download.js", "instagram_parse", V8Util.ObjParams(t))
                        val json = JsonUtil.parseJson(runInsResult, InsDownloadModel::class.java)
                        val activity = ActivityUtil.getCurrentActivity()
                        DownloadUtil.downloadIns(activity, json)
                    } catch (e: Exception) {
                        LogTailManager.e(e.message)
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    private fun downloadSoundClound(url: String) {
        // These two locals carry values out of the flatMap stages, so later stages and onNext can
        // use them.
        var soundDown: SoundCloundModel? = null
        var cId: String? = null
        val api = EasyHttpManager.builderRetrofitBuilder().create(DownloadApi::class.java)
        api.getDownloadUrl(url)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap {
                // The first page body goes through sc_parse, and the value it returns is sent as
                // the client id on both later requests.
                val clientId = V8Util.runJs("download.js", "sc_parse", V8Util.ObjParams(it))
                cId = clientId
                // replace removes every "m." in the link, not only a leading one, so "m.site/a"
                // becomes "site/a".
                val trackUrl =
                    "https://api-mobi.soundcloud.com/resolve?permalink_url=" + url.replace(
                        "m.",
                        ""
                    ) +
                            "&client_id=$clientId&format=json"
                api.getDownloadUrl(trackUrl)
            }
            .subscribeOn(Schedulers.io())
            .flatMap {
                val soundCloundModel = JsonUtil.parseJson(it, SoundCloundModel::class.java)
                soundDown = soundCloundModel
                // The transcoding at index 1 is the one chosen; its url plus the saved client id
                // forms the third request.
                val track = soundCloundModel?.media?.transcodings?.get(1)
                val jsonTrackUrl = track?.url + "?client_id=${cId}"
                api.getDownloadUrl(jsonTrackUrl)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : UpdateUIObserver<String>(null, false, false) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    // The third response is JSON whose url field is passed to DownloadUtil
                    // together with the model saved in soundDown.
                    val jsonObject = JSONObject(t)
                    val trackUrl = jsonObject.getString("url")
                    val activity = ActivityUtil.getCurrentActivity()
                    DownloadUtil.downloadSoundCloud(activity, trackUrl, soundDown)
                }
            })
    }

    private fun registerClipboard() {
        val manager =
            AppContextProvider.getInstance().context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.addPrimaryClipChangedListener(object : ClipboardManager.OnPrimaryClipChangedListener {
            override fun onPrimaryClipChanged() {
                // Only the first item of a non-empty primary clip is read.
                if (manager.hasPrimaryClip() && manager.primaryClip!!.itemCount > 0) {
                    val item = manager.primaryClip!!.getItemAt(0)
                    val url = item.text
                    // Settings.canDrawOverlays exists only from M on, so on older releases no
                    // button is ever shown.
                    if (url != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Settings.canDrawOverlays(AppContextProvider.getInstance().context) && ThorApplication.activityCount == 0) {
                            createWindow(url.toString())
                        }
                    }
                }
            }
        })
    }
}
