/*
 * Holds optional image URLs for each Android screen density. The JSON keys of the form
 * "image_android@<density>" are mapped to fields by kotlinx.serialization, and the class is passed
 * between Android components as a Parcelable through writeToParcel and CREATOR.
 */
package com.galrotro.domain.common.model.image

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/* ktlint-disable standard:indent */
@Serializable
data class EventImages(
    @SerialName("image_android@mdpi")
    val mdpi: String? = null,
    @SerialName("image_android@hdpi")
    val hdpi: String? = null,
    @SerialName("image_android@xhdpi")
    val xhdpi: String? = null,
    @SerialName("image_android@xxhdpi")
    val xxhdpi: String? = null,
    @SerialName("image_android@xxxhdpi")
    val xxxhdpi: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the five strings from mdpi to xxxhdpi, and createFromParcel reads them back in that
     * same order, so reordering either side would shift URLs between densities.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mdpi)
        dest.writeString(hdpi)
        dest.writeString(xhdpi)
        dest.writeString(xxhdpi)
        dest.writeString(xxxhdpi)
    }

    /**
     * Display density buckets.
     */
    @Serializable
    enum class DisplayDensity {
        OTHER,
        XXXHDPI,
        XXHDPI,
        XHDPI,
        HDPI,
        MDPI,
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventImages> = object : Parcelable.Creator<EventImages> {
            override fun createFromParcel(parcel: Parcel): EventImages = EventImages(
                mdpi = parcel.readString(),
                hdpi = parcel.readString(),
                xhdpi = parcel.readString(),
                xxhdpi = parcel.readString(),
                xxxhdpi = parcel.readString()
            )

            override fun newArray(size: Int): Array<EventImages?> = arrayOfNulls(size)
        }
    }
}
