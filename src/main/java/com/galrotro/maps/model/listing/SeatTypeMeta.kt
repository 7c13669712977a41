/*
 * Models seat-type options as a sealed hierarchy of two kinds, Accessible and ObstructedView, each
 * with a label and an enabled flag. makeCopy lets callers change enabled through the base type
 * without knowing the subtype; it returns a new instance and leaves the original unchanged. Each
 * subtype parcels itself as its label string followed by an int flag, 1 when enabled and 0
 * otherwise, and its Parcel constructor reads them back in that order.
 */
package com.galrotro.maps.model.listing

import android.os.Parcel
import android.os.Parcelable

sealed class SeatTypeMeta() : Parcelable {
	abstract val label: String
	abstract val enabled: Boolean

	abstract fun makeCopy(enabled: Boolean): SeatTypeMeta

	data class Accessible(
		override val label: String,
		override val enabled: Boolean
	) : SeatTypeMeta() {
		constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			parcel.readInt() != 0
		)

		override fun makeCopy(enabled: Boolean): SeatTypeMeta {
			return copy(enabled = enabled)
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			with(parcel) {
				writeString(label)
				writeInt(if (enabled) 1 else 0)
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<Accessible> {
			override fun createFromParcel(parcel: Parcel): Accessible {
				return Accessible(parcel)
			}

			override fun newArray(size: Int): Array<Accessible?> {
				return arrayOfNulls(size)
			}
		}
	}

	data class ObstructedView(
		override val label: String,
		override val enabled: Boolean
	) : SeatTypeMeta() {
		constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			parcel.readInt() != 0
		)

		override fun makeCopy(enabled: Boolean): SeatTypeMeta {
			return copy(enabled = enabled)
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			with(parcel) {
				writeString(label)
				writeInt(if (enabled) 1 else 0)
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<ObstructedView> {
			override fun createFromParcel(parcel: Parcel): ObstructedView {
				return ObstructedView(parcel)
			}

			override fun newArray(size: Int): Array<ObstructedView?> {
				return arrayOfNulls(size)
			}
		}
	}
}
