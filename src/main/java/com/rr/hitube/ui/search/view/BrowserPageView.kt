/*
 * Declares the callbacks a browser search page receives: guide visibility, a client id with URL, a
 * SoundCloud list URL, an Instagram download model, and loading dismissal on error.
 */
package com.rr.hitube.ui.search.view

import com.rr.biz.common.ui.view.BasePageView
import com.rr.hitube.model.InsDownloadModel
import com.rr.hitube.model.SoundCloundModel

interface BrowserPageView : BasePageView {
    /**
     * 控制显示或隐藏引导视图
     */
    fun showGuideView(isShow: Boolean)

    fun setClientId(client: String, url: String)

    fun setSoundCloudListUrl(url: String, soundCloudModel: SoundCloundModel?)

    fun errorHideLoading()
    fun setInsUrl(model: InsDownloadModel)
}
