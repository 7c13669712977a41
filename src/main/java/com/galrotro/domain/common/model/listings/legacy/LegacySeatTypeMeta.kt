/*
 * Models seat-type options that carry a label and an on/off state, in two variants: an
 * obstructed-view option and an accessible option that may also carry a subtype. makeCopy lets
 * callers toggle enabled without knowing the concrete variant, and it returns the same variant
 * with its other fields unchanged. Each variant writes itself to a Parcel field by field and reads
 * itself back in the same order through its companion CREATOR, which LegacySeatTypeGroup calls
 * directly.
 */
package com.galrotro.domain.common.model.listings.legacy

import android.os.Parcel
import android.os.Parcelable

sealed class LegacySeatTypeMeta : Parcelable {
    abstract val label: String
    abstract val enabled: Boolean

    abstract fun makeCopy(enabled: Boolean): LegacySeatTypeMeta

    data class ObstructedView(
        override val label: String = "",
        override val enabled: Boolean,
    ) : LegacySeatTypeMeta() {
        /**
         * The label is read with !!, so a parcel holding a null string in that slot throws a
         * NullPointerException here.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0,
        )

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(label)
            // The boolean travels as an Int, 1 for true and 0 for false, and the reader treats any
            // nonzero value as true.
            parcel.writeInt(if (enabled) 1 else 0)
        }

        override fun describeContents(): Int = 0

        override fun makeCopy(enabled: Boolean): ObstructedView {
            return this.copy(enabled = enabled)
        }

        /**
         * Naming the companion CREATOR meets the Parcelable lookup rule and also lets callers
         * write ObstructedView.createFromParcel directly.
         */
        companion object CREATOR : Parcelable.Creator<ObstructedView> {
            override fun createFromParcel(parcel: Parcel): ObstructedView =
                ObstructedView(parcel)

            override fun newArray(size: Int): Array<ObstructedView?> = arrayOfNulls(size)
        }
    }

    data class Accessible(
        override val label: String,
        override val enabled: Boolean,
        val adaSubtype: String? = null,
    ) : LegacySeatTypeMeta() {
        /**
         * Reads label, enabled and then the nullable adaSubtype, matching the write order below;
         * only adaSubtype may come back null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString(),
        )

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(label)
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeString(adaSubtype)
        }

        override fun describeContents(): Int = 0

        /**
         * Returns the concrete Accessible type, so label and adaSubtype are kept. For example,
         * Accessible("X", false, "s").makeCopy(true) yields Accessible("X", true, "s").
         */
        override fun makeCopy(enabled: Boolean): Accessible {
            return this.copy(enabled = enabled)
        }

        companion object CREATOR : Parcelable.Creator<Accessible> {
            override fun createFromParcel(parcel: Parcel): Accessible = Accessible(parcel)

            override fun newArray(size: Int): Array<Accessible?> = arrayOfNulls(size)
        }
    }
}
