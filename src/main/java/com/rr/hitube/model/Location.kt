/*
 * Data class pairing an Int code with a non-null Data, both required.
 */
package com.rr.hitube.model

data class Location(
    var code: Int,
    var data: Data
)
