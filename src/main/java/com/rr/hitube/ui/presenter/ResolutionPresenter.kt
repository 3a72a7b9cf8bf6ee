/*
 * Presenter that keeps the selected download resolution in a companion property shared by all
 * instances. The value is persisted through SharedPreferencesUtil, and each selection is pushed to
 * AddDownloadListViewHolder.
 */
package com.rr.hitube.ui.presenter

import android.os.Bundle
import com.rr.biz.common.ui.presenter.LoadPresenter
import com.rr.biz.common.util.SharedPreferencesUtil
import com.rr.hitube.ui.view.ResolutionView
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder

class ResolutionPresenter(view: ResolutionView) : LoadPresenter<ResolutionView>(view) {
    override fun onViewCreated(arguments: Bundle?, savedInstanceState: Bundle?) {
        super.onViewCreated(arguments, savedInstanceState)
    }

    fun updateDate(selected:Int){
        // The setter saves the value to preferences before the view holder is updated.
        resolution = selected
        AddDownloadListViewHolder.update(selected)
    }
    companion object {
        // -1 means not set yet; fall back to the stored preference
        var resolution = -1
            get() {
                // Until some value other than -1 is assigned, every read goes to preferences.
                // Assigning -1 also saves -1.
                if (field == -1){
                    return SharedPreferencesUtil.getResolution()
                }
                return field
            }
            set(value) {
                field = value
                SharedPreferencesUtil.saveResolution(value)

            }
    }
}
