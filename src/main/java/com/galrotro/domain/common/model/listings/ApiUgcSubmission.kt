/*
 * Carries one user-submitted listing record, decoded from JSON under the snake_case keys, and lets
 * it be passed between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order and the nested Creator reads them back positionally in that same order, so the
 * two must always change together.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiUgcSubmission(
    @SerialName("ugc_submission_id") val ugcSubmissionId: Int,
    @SerialName("asset_uuids") val assetUuids: List<String>,
    @SerialName("asset_urls") val assetUrls: List<String>,
    @SerialName("row") val row: String,
    @SerialName("seat_start") val seatStart: String,
    @SerialName("seat_end") val seatEnd: String,
    @SerialName("taxonomy_id") val taxonomyId: Long,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The sequence here must match the reads in createFromParcel exactly; reordering or adding
        // a field on one side only misaligns every later value.
        dest.writeInt(ugcSubmissionId)
        dest.writeStringList(assetUuids)
        dest.writeStringList(assetUrls)
        dest.writeString(row)
        dest.writeString(seatStart)
        dest.writeString(seatEnd)
        dest.writeLong(taxonomyId)
    }

    class Creator : Parcelable.Creator<ApiUgcSubmission> {
        /**
         * The properties are non-null, so each string and list written above is non-null and the
         * !! assertions hold for parcels produced by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = ApiUgcSubmission(
            parcel.readInt(),
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
        )

        override fun newArray(size: Int): Array<ApiUgcSubmission?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiUgcSubmission> = Creator()
    }
}
