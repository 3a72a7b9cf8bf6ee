package com.rr.hitube.ui.view

import com.rr.biz.common.ui.view.LoaderView
import com.rr.biz.local.bean.SnapDownloadBean

/**
 * 分辨率选择
 */
interface ResolutionView : LoaderView<List<SnapDownloadBean>?> {
}
