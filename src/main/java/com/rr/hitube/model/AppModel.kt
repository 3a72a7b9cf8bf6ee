/*
 * Mutable holder whose parameters all have defaults, so AppModel() works; img starts at -1 rather
 * than null.
 */
package com.rr.hitube.model

class AppModel(
    var title: String? = null,
    var img: Int? = -1,
    var path: String? = null,
    var data: String? = null
)
