/*
 * Holds up to seven optional logo image URLs for a performer, decoded from JSON keys such as
 * "256x256" by kotlinx.serialization and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must handle the seven strings in the same order, because the parcel
 * stores no field names.
 */
package com.galrotro.domain.common.model.performer

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PerformerOfficialLogo(
    @SerialName("256x256")
    var smallImageUrl: String? = null,
    @SerialName("512x512")
    var largeImageUrl: String? = null,
    @SerialName("dark_background")
    val darkBackgroundImageUrl: String? = null,
    @SerialName("light_background")
    val lightBackgroundImageUrl: String? = null,
    @SerialName("verified_listing_logo")
    val verifiedListingLogoUrl: String? = null,
    @SerialName("verified_provider_logo")
    val verifiedProviderLogoUrl: String? = null,
    @SerialName("white_background")
    val whiteBackgroundImageUrl: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformerOfficialLogo> = object : Parcelable.Creator<PerformerOfficialLogo> {
            override fun createFromParcel(source: Parcel): PerformerOfficialLogo? {
                // Arguments are positional, so each read fills the constructor parameter matching
                // the write at the same position; adding a field means changing both sides.
                return PerformerOfficialLogo(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<PerformerOfficialLogo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so a missing URL comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(smallImageUrl)
        dest.writeString(largeImageUrl)
        dest.writeString(darkBackgroundImageUrl)
        dest.writeString(lightBackgroundImageUrl)
        dest.writeString(verifiedListingLogoUrl)
        dest.writeString(verifiedProviderLogoUrl)
        dest.writeString(whiteBackgroundImageUrl)
    }
}
