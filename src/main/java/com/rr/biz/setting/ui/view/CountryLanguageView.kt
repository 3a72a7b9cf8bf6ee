/*
 * Callback through which the presenter delivers the country list to the page.
 */
package com.rr.biz.setting.ui.view

import com.rr.biz.common.ui.view.BasePageView
import com.rr.biz.setting.ui.viewmodel.Country

interface CountryLanguageView : BasePageView {

    fun notifyData(data:List<Country>)
}
