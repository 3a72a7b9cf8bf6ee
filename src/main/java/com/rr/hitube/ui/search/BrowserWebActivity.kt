/*
 * Hosts one BrowserWebFragment in R.id.content under a fixed tag and passes it the launch intent's
 * extras, which carry the url set by goPage. On a fresh start addFragment creates and adds the
 * fragment. After recreation, initView first looks for the fragment the framework kept under that
 * tag and attaches it again. Back presses go to the fragment first. The base context is wrapped by
 * LanguageChangeHelper before the activity uses it.
 */
package com.rr.hitube.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.rr.biz.common.ui.helper.LanguageChangeHelper
import com.rr.core.uiframe.BaseActivity
import com.rr.hitube.R

class BrowserWebActivity : BaseActivity() {
    /**
     * Null until initSingleFragment creates it or initView finds a restored one; onBackPressed
     * only asks the fragment when this is set.
     */
    private var fragment: BrowserWebFragment? = null
    /**
     * Tag used both when adding the fragment and when looking it up after recreation, so the two
     * must match.
     */
    private val fragmentPath = "BrowserWebFragment"

    /*
    * 添加Fragment
     */
    protected fun addFragment() {
        initSingleFragment()
        if (fragment != null) {
            fragment?.arguments = this.intent.extras
            val transaction = this.supportFragmentManager.beginTransaction()
            if (fragment!!.isAdded) {
                transaction.remove(fragment!!)
            }
            transaction.add(R.id.content, fragment, fragmentPath).commitAllowingStateLoss()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageChangeHelper.setLocal(newBase))
    }

    override fun getLayoutId(): Int {
        return R.layout.detail_layout
    }

    /**
     * Creates the fragment only once; later calls just refresh its arguments from the intent
     * extras.
     */
    protected fun initSingleFragment() {
        if (fragment == null && !TextUtils.isEmpty(fragmentPath)) {
            fragment = BrowserWebFragment()
        }
        if (fragment != null) {
            fragment!!.arguments = this.intent.extras
        }
    }

    @Override
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A non-null state means the framework may already hold the fragment under the tag; a
        // fresh start falls through to addFragment.
        if (savedInstanceState != null) {
            val fragment1 = supportFragmentManager
                .findFragmentByTag(fragmentPath)
            fragment = if (fragment1 is BrowserWebFragment) fragment1 else null
            if (this.fragment != null) {
                val transaction = this.supportFragmentManager.beginTransaction()
                if (fragment!!.isAdded) {
                    transaction.remove(fragment!!)
                }
                transaction.add(R.id.content, fragment, fragmentPath)
                    .commitAllowingStateLoss()
                return
            }
        }
        addFragment()

    }

    @Override
    override fun onBackPressed() {
        if (fragment != null) {
            // True means the fragment handled the press, here by stepping its WebView back, so the
            // activity stays open.
            val isConsume: Boolean = fragment!!.onBackPressed()
            if (isConsume) {
                return
            }
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Puts url, possibly null, into the extras the fragment reads; FLAG_ACTIVITY_CLEAR_TOP
         * closes any activities above an existing instance of this activity in the task instead of
         * stacking another.
         */
        fun goPage(context: Context, url: String? = null) {
            val bundle = Bundle()
            bundle.putString("url", url)
            val intent = Intent(context, BrowserWebActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
