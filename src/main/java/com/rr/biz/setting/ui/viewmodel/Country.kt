/*
 * One country entry: name, language text, icon and background drawable ids.
 */
package com.rr.biz.setting.ui.viewmodel

data class Country(
    var name: String,
    var language: String,
    var resId: Int,
    var bgResId: Int,
) {

}
