/*
 * Models a listing's view as either obstructed or partial, each with an optional caption,
 * serializable and parcelable for passing between Android components.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class ViewQuality : Parcelable {
    /**
     * Each subtype takes caption as a constructor property, and null is allowed.
     */
    abstract val caption: String?

    @Parcelize
    @Serializable
    data class Obstructed(
        override val caption: String?,
    ) : ViewQuality()

    @Parcelize
    @Serializable
    data class Partial(
        override val caption: String?,
    ) : ViewQuality()
}
