/*
 * Groups related video entries, a csn string and continuations; each may be null.
 */
package com.rr.hitube.model

class YouTubeViewModel(
    var data: List<DetailModel.RelatedVideosBean>? = null,
    var csn: String? = null,
    var continuations: Continuations? = null
)
