/*
 * Contract through which callers hand a csn string to a repository.
 */
package com.rr.hitube.ui.repository.service

interface FollowRepositoryService {
    fun setCsn(csn:String)

}
