/*
 * Mutable holder for one entry of the "mine" page: texts, picture, link, seen flag.
 */
package com.rr.biz.user.model

class MineDetailModel (
        var title: String? = null,
        var subTitle: String? = null,
        var pic: String? = null,
        var link: String? = null,
        var isSeen: Boolean? = false
)
