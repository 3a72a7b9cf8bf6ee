package com.rr.hitube.model

/**
 * The fields of a SoundCloud resolve response that the download uses.
 */
class SoundCloundModel {
    var id: Long? = null
    var title: String? = null
    var duration: Int = 0
    var artwork_url: String? = null
    var user: User? = null
    var media: Media? = null

    class User {
        var avatar_url: String? = null
    }

    class Media {
        var transcodings: List<Transcoding>? = null
    }

    class Transcoding {
        var url: String? = null
    }
}
