package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SeatViews(
    val w2048: String?,
    val w640: String?,
) : Parcelable {

    /**
     * Returns null when the argument is null or both widths are null.
     */
    companion object {
        // Prefers the 2048-wide view, falling back to the 640-wide one.
        fun highestAvailable(it: SeatViews?): String? = it?.w2048 ?: it?.w640
    }
}
