/*
 * Groups the accessible seat types with an optional obstructed-view option and parcels them by
 * hand. The parcel holds the set size, then each Accessible entry, then a 1 or 0 flag that says
 * whether an ObstructedView follows. The Parcel constructor reads this same layout in the same
 * order.
 */
package com.galrotro.maps.model.listing

import android.os.Parcel
import android.os.Parcelable

data class SeatTypeGroup(
	val adaSeatTypes: Set<SeatTypeMeta.Accessible> = setOf(),
	val obstructedView: SeatTypeMeta.ObstructedView? = null
) : Parcelable {

	constructor(parcel: Parcel) : this(
		parcel.readInt().let { size ->
			mutableSetOf<SeatTypeMeta.Accessible>().apply {
				(0 until size).forEach { _ -> add(SeatTypeMeta.Accessible.CREATOR.createFromParcel(parcel)) }
			}
		},
		if (parcel.readInt() != 0) {
			SeatTypeMeta.ObstructedView.CREATOR.createFromParcel(
				parcel
			)
		} else null
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(adaSeatTypes.size)
		adaSeatTypes.forEach { it.writeToParcel(parcel, 0) }
		if (obstructedView != null) {
			parcel.writeInt(1)
			obstructedView.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SeatTypeGroup> {
		override fun createFromParcel(parcel: Parcel): SeatTypeGroup {
			return SeatTypeGroup(parcel)
		}

		override fun newArray(size: Int): Array<SeatTypeGroup?> {
			return arrayOfNulls(size)
		}
	}
}
