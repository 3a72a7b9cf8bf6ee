/*
 * Two nullable strings, both defaulting to null, so Continuations() gives an empty holder.
 */
package com.rr.hitube.model

class Continuations(
    var clickTrackingParams: String? = null,
    var continuation: String? = null
)
