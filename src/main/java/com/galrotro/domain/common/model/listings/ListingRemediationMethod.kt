/*
 * Models how a listing can be remediated: a fixed AccessCode case and an open Default case that
 * carries any other raw API value as its serialized name. parse is the entry point from raw
 * strings, and each variant supplies its own Parcelable CREATOR.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable

sealed class ListingRemediationMethod(
    val serializedName: String,
) : Parcelable {

    object AccessCode : ListingRemediationMethod(serializedName = "access-code") {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // AccessCode has no state, so this int is only a placeholder for createFromParcel to
            // consume.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AccessCode> {
            override fun createFromParcel(parcel: Parcel): AccessCode {
                // Consumes the placeholder int and returns the singleton object rather than
                // building a new value.
                parcel.readInt()
                return AccessCode
            }

            override fun newArray(size: Int): Array<AccessCode?> =
                arrayOfNulls<AccessCode>(size)
        }
    }

    data class Default(
        val apiValue: String,
    ) : ListingRemediationMethod(serializedName = apiValue) {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(apiValue)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Default> {
                override fun createFromParcel(parcel: Parcel) =
                    Default(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Default?>(size)
            }
        }
    }

    companion object {
        fun parse(
            raw: String
        ): ListingRemediationMethod {
            // The match is exact and case-sensitive: "access-code" gives AccessCode, while
            // "Access-Code" gives Default("Access-Code").
            return if (raw == AccessCode.serializedName)
                AccessCode
            else
                Default(raw)
        }
    }
}
