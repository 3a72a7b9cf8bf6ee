package com.rr.hitube.ui.view

import com.rr.biz.common.ui.view.LoaderView
import com.rr.hitube.model.Owner

/**
 * 订阅
 */
interface FollowView : LoaderView<List<Owner>?> {
}
