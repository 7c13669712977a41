/*
 * Groups a set of accessible seat types with an optional obstructed-view option and flattens both
 * into a Parcel. The parcel layout is a count, then that many Accessible entries, then a 0/1
 * marker and, after a 1, one ObstructedView. The secondary constructor and writeToParcel must keep
 * this layout in step.
 */
package com.galrotro.domain.common.model.listings.legacy

import android.os.Parcel
import android.os.Parcelable

data class LegacySeatTypeGroup(
    val adaSeatTypes: Set<LegacySeatTypeMeta.Accessible> = emptySet(),
    val obstructedView: LegacySeatTypeMeta.ObstructedView? = null,
) : Parcelable {

    /**
     * Reads the count first and then that many Accessible entries, so a count of 0 gives an empty
     * set; equal entries collapse into one because Accessible is a data class.
     */
    constructor(parcel: Parcel) : this(
        mutableSetOf<LegacySeatTypeMeta.Accessible>().also { list ->
            repeat(parcel.readInt()) {
                list.add(LegacySeatTypeMeta.Accessible.createFromParcel(parcel))
            }
        },
        when (parcel.readInt()) {
            0 -> null
            else -> LegacySeatTypeMeta.ObstructedView.createFromParcel(parcel)
        },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeInt(adaSeatTypes.size)
        adaSeatTypes.forEach { ada ->
            ada.writeToParcel(parcel, flags)
        }

        // A 0 marker stands for null, so the reader knows no ObstructedView bytes follow. For
        // example, null writes only 0, while a value writes 1 and then its label and enabled flag.
        if (obstructedView == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            obstructedView.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LegacySeatTypeGroup> {
            override fun createFromParcel(parcel: Parcel): LegacySeatTypeGroup =
                LegacySeatTypeGroup(parcel)

            override fun newArray(size: Int): Array<LegacySeatTypeGroup?> = arrayOfNulls(size)
        }
    }
}
