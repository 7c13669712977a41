/*
 * Models seat-type options as parcelable subtypes of one abstract base, each carrying a label and
 * an enabled flag.
 */
package com.galrotro.android.listings.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kotlinx.serialization.Serializable

abstract class SeatTypeMeta : Parcelable {

    /**
     * Only this subtype is also serializable, and it adds a subtype string.
     */
    @Parcelize
    @Serializable
    data class Accessible(
        val label: String,
        val enabled: Boolean,
        val adaSubtype: String,
    ) : SeatTypeMeta(), Parcelable

    @Parcelize
    data class ObstructedView(
        val label: String,
        val enabled: Boolean,
    ) : SeatTypeMeta(), Parcelable {

        constructor(enabled: Boolean) : this("", enabled)
    }
}
