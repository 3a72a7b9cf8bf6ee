/*
 * Describes one tab as sent by the server; it is cached through Gson, so the field names shape the
 * stored JSON.
 */
package com.rr.biz.common.model

data class TabModel(
        val id: Int,
        val clickId: String,
        val clientType: String,
        val pageType: Int,
        val showNavibar: Boolean,
        var pageUrl: String,
        val selectImage: String,
        val sequence: Int,
        val shouldLogin: Boolean,
        val title: String,
        val unselectImage: String
)
