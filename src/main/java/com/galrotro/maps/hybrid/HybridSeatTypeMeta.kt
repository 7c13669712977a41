/*
 * Models one seat-type filter option with a label and enabled flag; accessible options add a
 * subtype, and obstructed view may omit its label.
 */
package com.galrotro.maps.hybrid

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class HybridSeatTypeMeta : Parcelable {

    abstract val label: String

    @Parcelize
    data class ObstructedView(
        override val label: String = "",
        val enabled: Boolean
    ) : HybridSeatTypeMeta()

    @Parcelize
    data class Accessible(
        override val label: String,
        val enabled: Boolean,
        val adaSubtype: String
    ) : HybridSeatTypeMeta()
}
