/*
 * Aggregates the banner, header and list entries of the "mine" page into one BaseModel.
 */
package com.rr.biz.user.model

import com.rr.biz.common.model.BaseModel

class MineModel(
        var banner : MineDetailModel, //广告
        var header : MineDetailModel, //顶部头像信息
        var items : List<MineDetailModel> //item信息
) : BaseModel()
