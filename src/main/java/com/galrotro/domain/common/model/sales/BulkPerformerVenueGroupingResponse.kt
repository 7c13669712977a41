/*
 * Holds a list of abbreviated performer-venue groupings and an optional open status, mapped to
 * snake_case JSON keys for kotlinx.serialization and made Parcelable by hand. writeToParcel writes
 * the list count, then each grouping, then a presence flag and the status. Creator reads the
 * values back in that same order, so the two sides must always change together.
 */
package com.galrotro.domain.common.model.sales

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkPerformerVenueGroupingResponse(
    @SerialName("performer_venue_groupings")
    val performerVenueGroupings: List<BulkPerformerVenueGroupingAbbreviated>,
    @SerialName("open_status")
    val openStatus: BulkOpenStatus? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The count goes first so the reader knows how many groupings to read and can size the
        // list, e.g. two groupings with no status write 2, grouping, grouping, 0.
        val size = performerVenueGroupings.size
        dest.writeInt(size)
        performerVenueGroupings.forEach { it.writeToParcel(dest, flags) }
        // Only a 1 flag is followed by status data, so the reader knows whether anything follows.
        openStatus.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkPerformerVenueGroupingResponse> = Creator()
    }

    class Creator : Parcelable.Creator<BulkPerformerVenueGroupingResponse> {
        override fun createFromParcel(parcel: Parcel): BulkPerformerVenueGroupingResponse {
            val size = parcel.readInt()
            val performerVenueGroupings = ArrayList<BulkPerformerVenueGroupingAbbreviated>(size)
            for (index in 0..<size) {
                // parcelableCreator looks up the Creator for the reified type, while the status
                // below uses its CREATOR field directly.
                performerVenueGroupings.add(parcelableCreator<BulkPerformerVenueGroupingAbbreviated>().createFromParcel(parcel))
            }

            return BulkPerformerVenueGroupingResponse(
                performerVenueGroupings = performerVenueGroupings,
                openStatus = if (parcel.readInt() == 0) {
                    null
                } else {
                    BulkOpenStatus.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<BulkPerformerVenueGroupingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
