/*
 * Bundles an id, provider and url, each nullable and mutable, into a value that kotlinx can
 * serialize and Android can pass in a Parcel.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class Link(var id: String?, var provider: String?, var url: String?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order here must match the read order in createFromParcel.
        dest.writeString(id)
        dest.writeString(provider)
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Link> = object : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link {
                // Reads the three strings back as id, provider, url.
                return Link(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Link?> {
                return arrayOfNulls(size)
            }
        }
    }
}
