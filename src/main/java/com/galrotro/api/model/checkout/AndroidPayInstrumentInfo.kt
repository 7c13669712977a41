/*
 * Carries a nullable type string and a nullable details string, usable with kotlinx.serialization
 * and Android Parcels. writeToParcel writes type and then details, and CREATOR must read them back
 * in that same order.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class AndroidPayInstrumentInfo(
    var type: String? = null,
    var details: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(details)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AndroidPayInstrumentInfo> = object : Parcelable.Creator<AndroidPayInstrumentInfo> {
            // The argument order matches the write order: type first, then details.
            override fun createFromParcel(parcel: Parcel) = AndroidPayInstrumentInfo(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<AndroidPayInstrumentInfo?>(size)
        }
    }
}
