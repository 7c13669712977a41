/*
 * Defines parcelable seat-type options that share a label. Accessible adds an enabled flag and a
 * subtype, while ObstructedView adds only an enabled flag.
 */
package com.galrotro.maps.listings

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
        /**
         * Creates an entry with an empty label, so that only the flag is supplied.
         */
        constructor(enabled: Boolean) : this("", enabled)
    }
}
