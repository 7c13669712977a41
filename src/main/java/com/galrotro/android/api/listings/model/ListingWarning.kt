/*
 * Models listing warnings as a serializable, parcelable sealed type with three variants, each
 * carrying only a message, so the kind of warning is told apart by subtype.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each subclass overrides the open message with its own constructor property, which Parcelize
 * writes and the data class compares.
 */
@Serializable
sealed class ListingWarning(
    open val message: String
) : Parcelable {

    @Parcelize
    data class AmbiguousSection(
        override val message: String
    ) : ListingWarning(message)

    @Parcelize
    data class RowRange(
        override val message: String
    ) : ListingWarning(message)

    @Parcelize
    data class Unknown(
        override val message: String
    ) : ListingWarning(message)
}
