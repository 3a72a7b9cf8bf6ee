/*
 * Wraps the list of tabs returned by the tab-list request.
 */
package com.rr.biz.common.model

data class TabListModel(
        var list: List<TabModel>
)
