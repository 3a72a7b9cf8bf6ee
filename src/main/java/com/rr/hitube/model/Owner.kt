/*
 * Mutable channel-owner record that travels as a Parcelable. The secondary constructor reads
 * fields back in the exact order writeToParcel writes them, and nullable Booleans are stored as
 * tri-state ints.
 */
package com.rr.hitube.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A channel owner, parsed from the index.js output and passed between pages as a Parcelable.
 */
class Owner() : Parcelable {
    var authorName: String? = null
    var avatar: String? = null
    var subscriberCount: String? = null
    var subscriberNum: String? = null
        get() = field ?: subscriberCount
    var subscribed: Boolean? = false
    var description: String? = null
    var channelId: String? = null
    var subscribedTracking: String? = null
    var unsubscribedTracking: String? = null
    var forbidden: Boolean? = null

    val isForbidden: Boolean?
        get() = forbidden

    /**
     * Must stay in step with writeToParcel; reordering one without the other mixes up the fields.
     */
    constructor(parcel: Parcel) : this() {
        authorName = parcel.readString()
        avatar = parcel.readString()
        subscriberCount = parcel.readString()
        subscriberNum = parcel.readString()
        subscribed = readBoolean(parcel)
        description = parcel.readString()
        channelId = parcel.readString()
        subscribedTracking = parcel.readString()
        unsubscribedTracking = parcel.readString()
        forbidden = readBoolean(parcel)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authorName)
        dest.writeString(avatar)
        dest.writeString(subscriberCount)
        dest.writeString(subscriberNum)
        writeBoolean(dest, subscribed)
        dest.writeString(description)
        dest.writeString(channelId)
        dest.writeString(subscribedTracking)
        dest.writeString(unsubscribedTracking)
        writeBoolean(dest, forbidden)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Exposed as a static Java field, which is where Android's Parcelable machinery looks for
         * CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Owner> = object : Parcelable.Creator<Owner> {
            override fun createFromParcel(parcel: Parcel): Owner = Owner(parcel)
            override fun newArray(size: Int): Array<Owner?> = arrayOfNulls(size)
        }

        private fun writeBoolean(dest: Parcel, value: Boolean?) {
            // Encodes -1 as null, 1 as true and 0 as false.
            dest.writeInt(if (value == null) -1 else if (value) 1 else 0)
        }

        private fun readBoolean(parcel: Parcel): Boolean? {
            return when (parcel.readInt()) {
                -1 -> null
                1 -> true
                else -> false
            }
        }
    }
}
