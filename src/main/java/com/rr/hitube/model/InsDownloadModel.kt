/*
 * Holds imgs and videos lists of nested Model entries; reading any lateinit field before
 * assignment throws UninitializedPropertyAccessException.
 */
package com.rr.hitube.model

class InsDownloadModel {
    lateinit var imgs: List<Model>
    lateinit var videos: List<Model>

    class Model {
        lateinit var desc: String
        var poster: String? = null
            // Outside Model, poster can only be read, and it starts as null.
            private set
        lateinit var url: String
        lateinit var user: String
    }
}
