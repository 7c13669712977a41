/*
 * Paging metadata for an activities page, with snake_case JSON names mapped to properties and
 * manual parceling whose field order must match in both writeToParcel and createFromParcel.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActivitiesMeta(
    val status: Int,
    @SerialName("per_page") val perPage: Int,
    @SerialName("next_page_url") val nextPageUrl: String?,
    @SerialName("total_count") val totalCount: Int?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeInt(perPage)
        parcel.writeString(nextPageUrl)
        // A nullable totalCount is written with a flag int: 0 for null, or 1 followed by the
        // value. A count of 0 is therefore written as 1, 0.
        if (totalCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivitiesMeta> = Creator()
    }

    class Creator : Parcelable.Creator<ActivitiesMeta> {
        /**
         * Named arguments are evaluated in the order written, so the reads follow the write order,
         * and the flag is read before the optional count.
         */
        override fun createFromParcel(parcel: Parcel): ActivitiesMeta {
            return ActivitiesMeta(
                status = parcel.readInt(),
                perPage = parcel.readInt(),
                nextPageUrl = parcel.readString(),
                totalCount = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ActivitiesMeta?> {
            return arrayOfNulls(size)
        }
    }
}
