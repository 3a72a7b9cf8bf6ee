/*
 * A routable fragment that shows only an empty-state layout: the bound emptyLayout is handed to
 * the base class as its empty display view, and once the view exists, noContentReloadHide runs on
 * it before showEmpty.
 */
package com.rr.biz.common.ui

import android.os.Bundle
import android.view.View

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout
import com.rr.core.uiframe.BaseFragment
import com.rr.core.uiframe.view.EmptyDisplayView
import com.rr.hitube.R

@Route(path = "/common/ui/empty_page")
class EmptyPageFragment : BaseFragment() {

    @BindView(R.id.emptyLayout)
    @JvmField
    var emptyLayout: EmptyDisplayLayout? = null

    override fun getEmptyDisplayView(): EmptyDisplayView? {
        return emptyLayout
    }

    override fun getLayoutId(): Int {
        return com.rr.biz.common.R.layout.fragment_empty_page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyLayout?.noContentReloadHide()
        // emptyDisplayView resolves through getEmptyDisplayView, so this is the same emptyLayout
        // and stays null if binding failed.
        emptyDisplayView?.showEmpty()
    }
}
