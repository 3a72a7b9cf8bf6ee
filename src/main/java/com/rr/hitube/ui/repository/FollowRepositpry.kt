/*
 * Extends YTLoaderRepository and stores the csn string handed in through FollowRepositoryService,
 * returning it from getCsn.
 */
package com.rr.hitube.ui.repository

import com.rr.biz.common.ui.repository.YTLoaderRepository
import com.rr.hitube.ui.repository.service.FollowRepositoryService

class FollowRepositpry : YTLoaderRepository(), FollowRepositoryService {

    private var csn: String? = null

    fun getCsn(): String? = csn


    override fun setCsn(csn: String) {
        this.csn=csn

    }

}
