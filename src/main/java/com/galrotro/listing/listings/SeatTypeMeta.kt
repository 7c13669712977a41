/*
 * Sealed Parcelable seat type kinds that share a label: Accessible carries an enabled flag and a
 * subtype, ObstructedView an enabled flag, and ObstructedView can be built without a label.
 */
package com.galrotro.listing.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SeatTypeMeta : Parcelable {
    abstract val label: String

    @Parcelize
    data class Accessible(
        override val label: String,
        val enabled: Boolean,
        val adaSubtype: String
    ) : SeatTypeMeta()

    @Parcelize
    data class ObstructedView(
        override val label: String,
        val enabled: Boolean
    ) : SeatTypeMeta() {
        constructor(enabled: Boolean) : this("", enabled)
    }
}
