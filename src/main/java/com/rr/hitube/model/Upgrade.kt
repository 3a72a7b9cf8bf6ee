/*
 * Describes an app upgrade and lets it pass between Android components as a Parcelable. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, with each boolean
 * stored as one byte, so the two must change together.
 */
package com.rr.hitube.model

import android.os.Parcel
import android.os.Parcelable

data class Upgrade(
    var isForce: Boolean,
    var isPopup: Boolean,
    var isSilence: Boolean,
    var md5: String?,
    var url: String,
    var versionNo: String,
    var versionCode: Int,
    var path: String?
) : Parcelable {
    /**
     * url and versionNo are non-null, so a parcel holding null for either makes the !! throw here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isForce) 1 else 0)
        parcel.writeByte(if (isPopup) 1 else 0)
        parcel.writeByte(if (isSilence) 1 else 0)
        parcel.writeString(md5)
        parcel.writeString(url)
        parcel.writeString(versionNo)
        parcel.writeInt(versionCode)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion, named CREATOR, to rebuild Upgrade instances and arrays from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Upgrade> {
        override fun createFromParcel(parcel: Parcel): Upgrade {
            return Upgrade(parcel)
        }

        override fun newArray(size: Int): Array<Upgrade?> {
            return arrayOfNulls(size)
        }
    }
}
