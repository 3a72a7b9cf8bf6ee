/*
 * Data class grouping a mutable Owner list with a Continuations and csn, all three required and
 * non-null.
 */
package com.rr.hitube.model

data class FollowListModel(
    var data: MutableList<Owner>,
    var continuations: Continuations,
    var csn: String
)
