/*
 * Contract for a detail-page view that receives an owner result (possibly null) and gets related
 * videos appended to it.
 */
package com.rr.hitube.ui.detail.view

import com.rr.biz.common.ui.view.BasePageView
import com.rr.hitube.model.DetailModel
import com.rr.hitube.model.OwnerResult

interface OwnerView : BasePageView{
    fun uiNotifyChange(ownerResult: OwnerResult?)
    fun uiAddVideos(videos: List<DetailModel.RelatedVideosBean>)
}
