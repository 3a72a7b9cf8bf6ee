package com.rr.hitube.model

/**
 * Channel page data: the owner header and the videos shown below it.
 */
class OwnerResult {
    var ownerInfo: Owner? = null
    var videos: List<DetailModel.RelatedVideosBean>? = null
}
