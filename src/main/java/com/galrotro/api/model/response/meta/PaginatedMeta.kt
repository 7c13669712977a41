/*
 * Holds pagination metadata (items per page, total, current page), read from JSON and also passed
 * through an Android Parcel as three ints.
 */
package com.galrotro.api.model.response.meta

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaginatedMeta(
    @SerialName("per_page")
    val perPage: Int,
    val total: Int,
    val page: Int,
) : Meta(), Parcelable {

    /**
     * Writes perPage, total and page in that order. createFromParcel reads them back by position,
     * so the two orders must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(perPage)
        dest.writeInt(total)
        dest.writeInt(page)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaginatedMeta> =
            object : Parcelable.Creator<PaginatedMeta> {
                override fun createFromParcel(parcel: Parcel) =
                    PaginatedMeta(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt()
                    )

                // Returns an array of the given size filled with nulls.
                override fun newArray(size: Int) = arrayOfNulls<PaginatedMeta>(size)
            }
    }
}
