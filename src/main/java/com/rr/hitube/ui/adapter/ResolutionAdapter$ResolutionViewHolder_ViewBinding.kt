/*
 * Fills the five nullable view fields of a ResolutionAdapter.ResolutionViewHolder from a row view
 * by resource id, and clears them again on unbind.
 */
package com.rr.hitube.ui.adapter

import android.support.annotation.UiThread
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.rr.hitube.R

class `ResolutionAdapter$ResolutionViewHolder_ViewBinding` @UiThread constructor(target: ResolutionAdapter.ResolutionViewHolder, source: View) : Unbinder {
  private var target: ResolutionAdapter.ResolutionViewHolder? = null

  init {
    this.target = target

    // findOptionalViewAsType lets an id be absent from the layout, leaving that field null instead
    // of failing.
    target.ivImg = Utils.findOptionalViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView::class.java)
    target.ivDelete = Utils.findOptionalViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView::class.java)
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView::class.java)
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView::class.java)
    target.tvResolution = Utils.findOptionalViewAsType(source, R.id.tv_resolution, "field 'tvResolution'", TextView::class.java)
  }

  override fun unbind() {
    // unbind works only once: the first call clears target, so a second call throws. The holder's
    // view fields are nulled so it no longer references the row's views.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    target.ivImg = null
    target.ivDelete = null
    target.tvTime = null
    target.tvName = null
    target.tvResolution = null
  }
}
