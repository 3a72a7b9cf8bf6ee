/*
 * A base holder that ButterKnife-binds its subclass's annotated fields to the given root view on
 * construction; destory releases those bindings.
 */
package com.rr.biz.common.viewholder

import android.view.View

import butterknife.ButterKnife
import butterknife.Unbinder

open class ViewHolder(view: View) {
    var rootView: View
        internal set
    private val unbinder: Unbinder?

    init {
        this.rootView = view
        this.unbinder = ButterKnife.bind(this, view)
    }

    fun destory() {
        if (unbinder != null)
            unbinder.unbind()
    }

}
