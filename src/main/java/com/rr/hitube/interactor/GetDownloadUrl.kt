/*
 * Fetches a video's details and picks a download format from them. The raw response of
 * getVideoDetail is turned into JSON by the ytfmt_detail_run script and parsed into a DetailModel.
 * For content that is not live, or that has an empty src, the player formats are sorted by quality
 * label. One format is then chosen up to a cap set by Params.sharpness, and its url and smaller
 * dimension are written back onto the model. A response that cannot be parsed ends the stream with
 * an IllegalStateException.
 */
package com.rr.hitube.interactor

import android.text.TextUtils

import com.rr.biz.common.http.EasyHttpManager
import com.rr.biz.common.util.V8Util
import com.rr.core.interactor.BaseUseCase
import com.rr.core.repository.IRepositoryManager
import com.rr.hitube.api.YouTubeApi
import com.rr.hitube.common.JsonUtil
import com.rr.hitube.model.DetailModel
import com.rr.hitube.model.DetailModel.PlayerFormats

import io.reactivex.Observable
import io.reactivex.Scheduler

class GetDownloadUrl : BaseUseCase<DetailModel, GetDownloadUrl.Params> {
    constructor()
    constructor(
        repositoryManager: IRepositoryManager,
        executeThread: Scheduler,
        postExecutionThread: Scheduler
    ) : super(repositoryManager, executeThread, postExecutionThread) {

    }

    override fun buildUseCaseObservable(params: Params): Observable<DetailModel> {
        return EasyHttpManager.builderRetrofitBuilder()
            .create(YouTubeApi::class.java)
            .getVideoDetail(params.id, "1")
            .map { str ->
                var strJson =
                    V8Util.runJs("index.js", "ytfmt_detail_run", V8Util.ObjParams(str))
                val model = JsonUtil.parseJson(strJson, DetailModel::class.java)
                if (model != null) {
                    // Selection is skipped only for live content that already has a non-empty src.
                    if (!model.isLiveContent || TextUtils.isEmpty(model.src)) {
                        var qhd: PlayerFormats? = null
                        var fhd: PlayerFormats? = null
                        var hd: PlayerFormats? = null
                        var sd: PlayerFormats? = null
                        var unkonw: PlayerFormats? = null

                        // For a known label, a later format with the same label replaces an
                        // earlier one. For labels that are not known, only the first one seen is
                        // kept.
                        model.playerFormats.forEach { playBean ->
                            playBean?.let { bean ->
                                when (bean.qualityLabel) {
                                    "360P", "360p" -> sd = bean
                                    "480P", "480p" -> hd = bean
                                    "720P", "720p" -> fhd = bean
                                    "1080P", "1080p" -> qhd = bean
                                    else -> {
                                        if (unkonw == null) unkonw = bean
                                    }
                                }
                            }

                        }
                        // Sharpness caps the highest quality allowed; lower ones are fallbacks
                        val playerBean = when (params.sharpness) {
                            // For example, with 1080p and 360p formats present, sharpness 0 or 1
                            // picks 360p, sharpness 3 picks 1080p, and any other value, 2
                            // included, allows only 360p or an unknown label.
                            0 -> {
                                getPlayerBean(null, fhd, hd, sd, unkonw)
                            }
                            1 -> {
                                getPlayerBean(null, null, hd, sd, unkonw)
                            }
                            3 -> {
                                getPlayerBean(qhd, fhd, hd, sd, unkonw)
                            }
                            else -> {
                                getPlayerBean(null, null, null, sd, unkonw)
                            }
                        }
                        // If no format was found, dowloadUrl and dowloadWidth keep whatever the
                        // parsed model held.
                        playerBean?.apply {
                            model.dowloadUrl = url
                            // The smaller side is stored, so both 1280x720 and 720x1280 give 720.
                            model.dowloadWidth = if (width > height) height else width
                        }
                    }
                    model
                } else {
                    // An unparsable detail response ends the stream with an error.
                    throw IllegalStateException("Detail response could not be parsed")
                }
            }
    }

    private fun getPlayerBean(
        qhd: PlayerFormats?,
        fhd: PlayerFormats?,
        hd: PlayerFormats?,
        sd: PlayerFormats?, unkonw: PlayerFormats?
    ): PlayerFormats? {
        // Returns the first non-null argument, from highest to lowest quality, or null if all are
        // null.
        return qhd
            ?: (fhd ?: (hd ?: (sd ?: (unkonw ?: null))))
    }

    /**
     * The id is sent to getVideoDetail together with the fixed argument "1".
     */
    class Params(internal var id: String, internal var sharpness: Int)
}
