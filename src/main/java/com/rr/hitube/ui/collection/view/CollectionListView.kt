/*
 * Contract for a page view that receives a collection list model and a nullable title.
 */
package com.rr.hitube.ui.collection.view

import com.rr.biz.common.ui.view.BasePageView
import com.rr.hitube.model.YouTubeViewModel

interface CollectionListView : BasePageView {
    fun getCollectionList(data: YouTubeViewModel?)
    fun updateTitle(title: String?)
}
