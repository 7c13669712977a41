/*
 * Holds a link's display name, logo, provider and url, read from JSON through
 * kotlinx.serialization (the JSON key display_name maps to displayName) and passed between Android
 * components as a Parcelable. Every field is nullable and defaults to null, so JSON that omits a
 * key still decodes.
 */
package com.galrotro.domain.common.model.listings.legacy

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegacyPrimaryLink(
    @SerialName("display_name")
    var displayName: String? = null,
    var logo: String? = null,
    var provider: String? = null,
    var url: String? = null,
) : Parcelable {
    /**
     * Reads the four nullable strings in the same order writeToParcel writes them, so reordering
     * either side would silently swap fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(displayName)
        parcel.writeString(logo)
        parcel.writeString(provider)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TICKET_PROVIDER_TICKETMASTER = "ticketmaster"
        @JvmField
        val CREATOR = object : Parcelable.Creator<LegacyPrimaryLink> {
            override fun createFromParcel(parcel: Parcel): LegacyPrimaryLink {
                return LegacyPrimaryLink(parcel)
            }

            override fun newArray(size: Int): Array<LegacyPrimaryLink?> {
                return arrayOfNulls(size)
            }
        }
    }
}
