/*
 * Carries one venue section's normalized and formatted names and an optional rich description.
 * kotlinx.serialization reads them from snake_case keys, and Android components pass them as a
 * Parcelable whose writer and Creator share one field order.
 */
package com.galrotro.domain.common.model.venue.config

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrescriptiveSection(
    @SerialName("section_normalized")
    val sectionNormalized: String,
    @SerialName("section_formatted")
    val sectionFormatted: String,
    @SerialName("rich_description")
    val richDescription: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three strings in constructor order, which createFromParcel reads back in the same
     * sequence; a null richDescription is stored as null and restored as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sectionNormalized)
        dest.writeString(sectionFormatted)
        dest.writeString(richDescription)
    }

    class Creator : Parcelable.Creator<PrescriptiveSection> {
        override fun createFromParcel(parcel: Parcel): PrescriptiveSection {
            return PrescriptiveSection(
                sectionNormalized = parcel.readString()!!,
                sectionFormatted = parcel.readString()!!,
                richDescription = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PrescriptiveSection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrescriptiveSection> = Creator()
    }
}
