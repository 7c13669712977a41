/*
 * Sealed, parcelable seat-type options, each carrying a label and an enabled flag; accessible
 * options also carry a subtype string.
 */
package com.galrotro.android.listings.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SeatTypeMeta : Parcelable {
    abstract val label: String

    @Parcelize
    data class ObstructedView(
        override val label: String,
        val enabled: Boolean,
    ) : SeatTypeMeta() {
        /**
         * Builds an obstructed-view option with an empty label.
         */
        constructor(enabled: Boolean) : this("", enabled)
    }

    @Parcelize
    data class Accessible(
        override val label: String,
        val enabled: Boolean,
        val adaSubtype: String,
    ) : SeatTypeMeta()
}
