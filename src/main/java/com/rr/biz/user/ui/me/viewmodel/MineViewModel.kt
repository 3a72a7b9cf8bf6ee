/*
 * A plain holder with a mutable integer type, whose default 0 equals TYPE_HEAD, and nullable user,
 * head, ad and item models.
 */
package com.rr.biz.user.ui.me.viewmodel

import com.rr.biz.user.model.MineDetailModel
import com.rr.biz.user.model.UserModel

class MineViewModel {
    var type = 0
    var user: UserModel? = null
    var head: MineDetailModel? = null
    var ad: MineDetailModel? = null
    var item: MineDetailModel? = null

    companion object {
        val TYPE_HEAD = 0
        val TYPE_END = 1
        val TYPE_AD = 2
        val TYPE_TIEM = 3
    }
}
