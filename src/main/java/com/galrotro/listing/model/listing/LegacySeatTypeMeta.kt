/*
 * Models a seat-type option as a sealed hierarchy with two parcelable variants, each carrying a
 * label and an enabled flag.
 */
package com.galrotro.listing.model.listing

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class LegacySeatTypeMeta : Parcelable {

    abstract val label: String

    abstract val enabled: Boolean

    /**
     * Returns a new instance of the same variant with only the enabled flag replaced, leaving the
     * receiver unchanged.
     */
    abstract fun makeCopy(enabled: Boolean): LegacySeatTypeMeta

    @Parcelize
    data class Accessible(
        override val label: String, override val enabled: Boolean, val adaSubtype: String?
    ) : LegacySeatTypeMeta() {
        /**
         * Keeps label and adaSubtype, so Accessible("X", false, null).makeCopy(true) gives
         * Accessible("X", true, null).
         */
        override fun makeCopy(enabled: Boolean) = Accessible(
            label = label, adaSubtype = adaSubtype, enabled = enabled
        )
    }

    @Parcelize
    data class ObstructedView(
        override val label: String, override val enabled: Boolean
    ) : LegacySeatTypeMeta() {
        override fun makeCopy(enabled: Boolean) = ObstructedView(
            label = label, enabled = enabled
        )
    }
}
