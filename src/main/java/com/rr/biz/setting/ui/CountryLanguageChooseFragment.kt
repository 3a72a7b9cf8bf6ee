/*
 * A two-step picker in which the presenter delivers Country lists through notifyData, and tapping
 * a country switches the page to a language step. isPrePage is the shared flag for which step is
 * showing; it decides the title bar texts, what back does and which adapter setter receives data.
 * Choosing a language runs the login executor, which asks the presenter to update the country on
 * success, and may reset the gold-version flag.
 */
package com.rr.biz.setting.ui

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.rr.biz.common.ui.BaseMVPFragment
import com.rr.biz.common.util.VersionManagementUtil
import com.rr.biz.setting.R
import com.rr.biz.setting.ui.adapter.CountryLanguageAdapter
import com.rr.biz.setting.ui.presenter.CountryLanguagePresenter
import com.rr.biz.setting.ui.view.CountryLanguageView
import com.rr.biz.setting.ui.viewmodel.Country
import com.rr.biz.setting.widget.RecycleItemAnimation
import com.rr.core.appcontext.Starter
import com.rr.core.router.Executor
import com.rr.core.router.Router
import com.rr.core.widget.titlebar.TitleBarListener

@Route(path = "/setting/ui/country")
class CountryLanguageChooseFragment : BaseMVPFragment<CountryLanguagePresenter>(), CountryLanguageView {
    var adapter: CountryLanguageAdapter? = null
    /**
     * True on the country step; onItemCountryClick sets it false, and the next notifyData sets it
     * back.
     */
    var isPrePage: Boolean = true
    var from: String? = null

    override fun getLayoutId(): Int {
        return R.layout.country_language_layout
    }

    override fun notifyData(data: List<Country>) {
        // Data arriving during the language step returns the page to the country step, restoring
        // its title texts, and goes to setDatass instead of setDatas.
        if (!isPrePage) {
            isPrePage = true
            titleBar?.titleText = "Country"
            titleBar?.rightText = "Skip"
            adapter?.setDatass(data)
        } else {
            adapter?.setDatas(data)
        }
    }

    override fun setViews(view: View?, savedInstanceState: Bundle?) {
        super.setViews(view, savedInstanceState)
        adapter = CountryLanguageAdapter(context)
        getView()!!.findViewById<RecyclerView>(R.id.content_list_view).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getView()!!.findViewById<RecyclerView>(R.id.content_list_view).itemAnimator = RecycleItemAnimation()
        getView()!!.findViewById<RecyclerView>(R.id.content_list_view).adapter = adapter
        titleBar?.titleText = "Country"
        from = arguments?.getString("from")
        // Opened from settings, the back arrow shows; otherwise back is hidden and a Skip action
        // is offered.
        if (from == "setting") {
            titleBar?.leftView?.visibility = View.VISIBLE

        } else {
            titleBar?.leftView?.visibility = View.GONE
            titleBar?.rightText = "Skip"

        }

        titleBar?.setTitleBarListener(object : TitleBarListener {
            override fun onLeftClick(v: View?) {
                // Back closes the page only on the country step; on the language step it asks the
                // presenter to reload instead.
                if (isPrePage) {
                    finish()
                } else {
                    presenter.initData()
                }
            }

            override fun onRightClick(v: View?) {
                // Skip opens the main activity with FLAG_ACTIVITY_CLEAR_TOP, started from the host
                // context when it is a Starter, then closes this page.
                Router.getInstance().buildNavigation("/home/ui/mainActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).setStarter(context as? Starter).navigation()
                finish()
            }

            override fun onTitleClick(v: View?) {

            }
        })
        adapter?.onCountryCallback = object : CountryLanguageAdapter.OnCountryCallback {
            override fun onItemCountryClick(country: Country) {
                // Entering the language step clears Skip and flips isPrePage, so back and
                // notifyData follow the language path.
                titleBar?.titleText = "Language"
                titleBar?.rightText = ""
                isPrePage = false
            }

            override fun onItmLanguageClick(c: String?) {
                Router.getInstance().buildExecutor("/user/service/login")
                        .callback(object : Executor.Callback<Boolean> {
                            override fun onCall(l: Boolean?) {
                                // Only a non-null true result requests the country update;
                                // failures and false or null results do nothing.
                                if (l != null && l) {
                                    presenter.updateCountry()
                                }
                            }

                            override fun onFail(error: Executor.ExecutionError) {

                            }
                        }).excute()
                // Keep an existing gold version unless the page was opened with a "from" argument
                if (TextUtils.isEmpty(from)&&VersionManagementUtil.isGoldVersion
                        ) {
                }else {
                    // Runs after excute returns, whatever the login callback later reports; c
                    // decides the new flag through isShowGoldCountry.
                    VersionManagementUtil.setGoldVersion(VersionManagementUtil.isShowGoldCountry(c))
                }
            }
        }
    }

}
