/*
 * Shows a web page in a ThorWebView with an address bar, a back button and a download button that
 * appears on Instagram post and SoundCloud track pages. The url comes from the fragment arguments,
 * and httpUrl then follows the page the WebView shows; onLoadResource and judeCanDownload keep it
 * and the download button in step with that page. While resources load, a client_id seen in
 * SoundCloud API requests is handed to the presenter, and download() later passes httpUrl to the
 * same presenter. The presenter answers through the BrowserPageView callbacks, which hide the
 * loading view and pass results to DownloadUtil, or start a SoundCloud fetch with a new client id.
 * Web file inputs are served by an image picker whose result comes back through onActivityResult.
 */
package com.rr.hitube.ui.search

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.animation.OvershootInterpolator
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.OnClick

import com.rr.biz.common.ui.BaseMVPFragment
import com.rr.biz.common.ui.CommonActivity
import com.rr.biz.common.util.BuriedPointUtil
import com.rr.biz.common.util.ToastUtil
import com.rr.biz.common.widget.LoadingView
import com.rr.biz.web.DefaultWebViewClient
import com.rr.biz.web.widget.ThorWebView
import com.rr.core.uiframe.view.EmptyDisplayView
import com.rr.core.utils.PermissionUtil
import com.rr.hitube.R
import com.rr.hitube.model.InsDownloadModel
import com.rr.hitube.model.SoundCloundModel
import com.rr.hitube.ui.search.presenter.BrowserWebPresenter
import com.rr.hitube.ui.search.view.BrowserPageView
import com.rr.hitube.util.DownloadUtil

import io.fabric.sdk.android.services.network.UrlUtils

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.URI

class BrowserWebFragment :
    BaseMVPFragment<BrowserWebPresenter>(),
    BrowserPageView {
    /**
     * Page the download button refers to: it starts as the url argument and is replaced on page
     * changes; it is compared with the WebView url so the page checks run only when that url
     * changes.
     */
    private var httpUrl: String? = null
    /**
     * Pending callback of a web file input, held from onShowFileChooser until onActivityResult
     * answers it with the picked Uri or null and then clears it.
     */
    var mUM: ValueCallback<Array<Uri?>?>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (mUM == null)
                return
            // 17 is the request code used in onShowFileChooser; the picked item's data string is
            // wrapped as a one-element array, the shape the WebView callback takes.
            if (requestCode == 17 && data != null && mUM != null) {
                val results = arrayOf<Uri?>(Uri.parse(data.dataString))
                mUM?.onReceiveValue(results)
                mUM = null
            }
        } else if (requestCode == 17) {
            mUM?.onReceiveValue(null)
            mUM = null
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.brower_web_layout
    }


    override fun getEmptyDisplayView(): EmptyDisplayView? {
        return null
    }

    override fun setViews(view: View?, savedInstanceState: Bundle?) {
        super.setViews(view, savedInstanceState)

        arguments?.let {
            httpUrl = it.getString("url")
        }
        requireView().findViewById<ThorWebView>(R.id.webview)?.setEmptyLayout(getEmptyDisplayView())
        requireView().findViewById<ThorWebView>(R.id.webview)?.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // The bar stays visible while loading and hides once progress reaches 100; its
                // value tracks the same number.
                if (newProgress === 100) {
                    requireView().findViewById<ProgressBar>(R.id.progressBar1)?.visibility = View.GONE
                } else {
                    requireView().findViewById<ProgressBar>(R.id.progressBar1)?.visibility = View.VISIBLE
                }
                requireView().findViewById<ProgressBar>(R.id.progressBar1)?.progress = newProgress

            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri?>?>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                mUM = filePathCallback
                // Without storage read permission, the permission is requested with code 100 and
                // false is returned, so no picker opens on this attempt.
                if (!PermissionUtil.checkPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    PermissionUtil.requestPermission(mContext as Activity, Manifest.permission.READ_EXTERNAL_STORAGE, 100)
                    ToastUtil.showToast(getString(R.string.text_permission_no))
                    return false
                }
                // ACTION_PICK over external images lets the user choose one picture; the reply
                // arrives in onActivityResult under code 17.
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, 17)
                return true
            }
        })

        requireView().findViewById<ThorWebView>(R.id.webview).setWebViewClient(object : DefaultWebViewClient(
            null
        ) {

            override fun loadUrl(view: WebView?, url: String?): Boolean {
                if (url?.contains("intent://open-ins")!!) {
                    openIns()
                    return true
                } else {
                    return super.loadUrl(view, url)
                }
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                // Called for every sub-resource, so the page's own url is read from the view while
                // url is the resource being fetched.
                var curUrl = view?.url
                showBack(requireView().findViewById<ThorWebView>(R.id.webview).canGoBack())
                requireView().findViewById<TextView>(R.id.input_et).text = curUrl
                if (url != null
                    && curUrl != null
                ) {
                    // Requests to the SoundCloud API carry client_id in their query string; it is
                    // handed to the presenter each time such a request is seen.
                    if (url.contains("https://api-mobi.soundcloud.com/")) {
                        val params = UrlUtils.getQueryParams(
                            URI.create(url), false
                        )
                        val clientId: String? = params["client_id"]
                        presenter.setClientId(clientId)
                    }
                } else {
                    return
                }
                // Further resources of the same page stop here, so the download check and button
                // animation run once per page url.
                if (curUrl == httpUrl)
                    return
                httpUrl = curUrl
                // Only the SoundCloud track pattern is checked here; Instagram posts are
                // recognised by judeCanDownload once the page finishes.
                if (isCorrectUrl(httpUrl)) {
                    showdownload(httpUrl)
                } else {
                    requireView().findViewById<ImageView>(R.id.download)?.visibility = View.GONE
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs the delayed check that also accepts Instagram post urls, so a button hidden
                // by onLoadResource on such a page is shown again.
                judeCanDownload()
            }

        })
        // The url from the arguments is loaded only after both clients are set, so the first page
        // already goes through them.
        requireView().findViewById<ThorWebView>(R.id.webview)?.loadUrl(httpUrl)
    }

    @OnClick(R.id.home_img)
    fun home() {
        finish()
    }

    @OnClick(R.id.back_img)
    fun back() {
        if (requireView().findViewById<ThorWebView>(R.id.webview) != null) {
            // Only steps back when history exists; the download button is then checked again
            // because the page changes.
            if (requireView().findViewById<ThorWebView>(R.id.webview).canGoBack()) {
                requireView().findViewById<ThorWebView>(R.id.webview)?.goBack()
                judeCanDownload()
            }
        }

    }

    @OnClick(R.id.download)
    fun download() {
        // The loading view stays up until one of the presenter callbacks below hides it.
        requireView().findViewById<LoadingView>(R.id.loading)?.visibility = View.VISIBLE
        presenter.download(httpUrl)
    }

    override fun errorHideLoading() {
        requireView().findViewById<LoadingView>(R.id.loading)?.visibility = View.GONE
    }

    /**
     * Presenter result for an Instagram download: hides loading and hands the model to
     * DownloadUtil while a context exists.
     */
    override fun setInsUrl(d: InsDownloadModel) {
        requireView().findViewById<LoadingView>(R.id.loading)?.visibility = View.GONE
        if (mContext != null) {
            DownloadUtil.downloadIns(mContext as Activity, d)
        }

    }

    override fun setSoundCloudListUrl(
        url: String,
        model: SoundCloundModel?
    ) {
        requireView().findViewById<LoadingView>(R.id.loading)?.visibility = View.GONE
        if (mContext != null) {
            DownloadUtil.downloadSoundCloud(mContext as Activity, url, model)
        }
    }


    /**
     * The presenter supplies a client id together with a url; the id is stored before the
     * SoundCloud fetch for that url starts.
     */
    override fun setClientId(client: String, url: String) {
        presenter.setClientId(client)
        presenter.getSoundCloud(url)
    }

    fun showdownload(url: String?) {
        // Null urls and the SoundCloud home page never show the button.
        if (url == null)
            return
        if (url == "https://m.soundcloud.com/"){
            return
        }
        // Matching here is a plain substring test, looser than the patterns in isCorrectUrl and
        // isInsCorrectUrl.
        if (url!!.contains("instagram")
            || url!!.contains("soundcloud")
        ) {
            requireView().findViewById<ImageView>(R.id.download)?.visibility = View.VISIBLE
            // Slides the button from -90 to 90 pixels and back to its place, ending with an
            // overshoot.
            var moveAnim: ObjectAnimator =
                ObjectAnimator.ofFloat(
                    requireView().findViewById<ImageView>(R.id.download),
                    "TranslationX",
                    -90f,
                    90f,
                    0f
                )
            moveAnim.interpolator = OvershootInterpolator()
            moveAnim.start()
        }
    }

    @OnClick(R.id.et_container)
    fun goSearch() {
        // A request code of -1 means no result comes back; the search screen is opened through
        // CommonActivity by fragment class name.
        startActivityForResult(
            CommonActivity.createIntent(
                mContext
                , SearchFragment::class.java.getName(),
                null
            ), -1
        )
    }

    companion object {
        fun isCorrectUrl(url: String?): Boolean {
            if (url == null)
                return false
            var listurl = url!!.replace("https://m.soundcloud.com/", "").split("/")
            if (listurl.size != 2
                || listurl[1] == ""
            ) {
                return false
            }
            return true

        }

        fun isInsCorrectUrl(url: String?): Boolean {
            if (url == null)
                return false
            // Only post pages under /p/ count as downloadable Instagram urls.
            if (url.startsWith("https://www.instagram.com/p/")) {
                return true
            }
            return false

        }
    }

    /**
     * 脚本注入
     */
    @SuppressLint("MissingSuperCall", "SetJavaScriptEnabled")
    fun inJectJs() {
        try {
            val inputStream: InputStream? = context?.assets?.open("")
            val buffer = ByteArray(1024)
            var length: Int?
            val baos = ByteArrayOutputStream()
            while (true) {
                length = inputStream?.read(buffer)
                if (length == null || length <= 0) break
                baos.write(buffer, 0, length)
            }
            val sb = baos.toString()
            requireView().findViewById<ThorWebView>(R.id.webview)?.loadUrl("javascript:$sb")
            inputStream?.close()
            baos?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        // Destroys the WebView while the fragment view can still be reached, before the base class
        // tears the view down.
        requireView().findViewById<ThorWebView>(R.id.webview)?.destroy()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // Consumes the press while the WebView has history, so the activity stays open; otherwise
        // the base class decides.
        if (requireView().findViewById<ThorWebView>(R.id.webview).canGoBack()) {
            requireView().findViewById<ThorWebView>(R.id.webview)?.goBack()
            judeCanDownload()
            return true
        } else {
            return super.onBackPressed()
        }
    }

    fun judeCanDownload() {
        // Handler() binds to the calling thread's looper, the main thread for these callers, so
        // run executes on the UI thread after 300 ms.
        val mHandler = Handler()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                // The fragment view may be gone by the time the delay ends, and requireView would
                // throw then.
                if (view == null)
                    return
                if(!isInsCorrectUrl( requireView().findViewById<ThorWebView>(R.id.webview)?.url)
                    && !isCorrectUrl( requireView().findViewById<ThorWebView>(R.id.webview)?.url)
                ) {
                    requireView().findViewById<ImageView>(R.id.download)?.visibility = View.GONE
                    return
                }
                // A matching page becomes the new httpUrl, the url that download() sends to the
                // presenter.
                httpUrl =  requireView().findViewById<ThorWebView>(R.id.webview)?.url
                showdownload( requireView().findViewById<ThorWebView>(R.id.webview)?.url)
            }
        }, 300)
    }

    fun showBack(isShow: Boolean) {
        requireView().findViewById<ImageView>(R.id.back_img).visibility =
            if (isShow) View.VISIBLE else View.GONE
    }

    fun openIns() {
        BuriedPointUtil.onEvent("sp8tab1c3app")
        // getLaunchIntentForPackage returns null when the Instagram app isn't installed, in which
        // case a toast is shown instead.
        var intent = context?.packageManager?.getLaunchIntentForPackage("com.instagram.android")
        if (intent == null) {
            ToastUtil.showToast("未安装")
        } else {
            startActivity(intent)
        }
    }

    override fun showGuideView(isShow: Boolean) {
        // When the presenter asks for the guide, the WebView switches to a fixed guide page.
        if (isShow) {
            requireView().findViewById<ThorWebView>(R.id.webview).loadUrl("https://static.videoapp.example/#/ins-entry")
        }
    }
}
