/*
 * Carries a list of string sections that kotlinx serialization can encode and Android can pass
 * through a Parcel, written as a single string list.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class BarcodeSectionsResponse(
	val sections: List<String>
) : Parcelable {
	override fun describeContents(): Int = 0

	/**
	 * Writes only the sections list, so createFromParcel must read exactly one string list back.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeStringList(sections)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BarcodeSectionsResponse> =
			object : Parcelable.Creator<BarcodeSectionsResponse> {
				// Rebuilds the list from the string list written by writeToParcel.
				override fun createFromParcel(parcel: Parcel): BarcodeSectionsResponse =
					BarcodeSectionsResponse(parcel.createStringArrayList() as List<String>)

				override fun newArray(size: Int): Array<BarcodeSectionsResponse?> = arrayOfNulls(size)
			}
	}
}
