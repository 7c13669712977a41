/*
 * Seat-type options that can be put in a Parcelable and share a label and an enabled flag.
 * makeCopy lets callers change only the flag through the base type: each subtype returns its own
 * kind and keeps its other fields.
 */
package com.galrotro.maps.model.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

public sealed class LegacySeatTypeMeta : Parcelable {

    public abstract val label: String
    public abstract val enabled: Boolean

    public abstract fun makeCopy(enabled: Boolean): LegacySeatTypeMeta

    /**
     * Unlike ObstructedView, this subtype takes no defaults, so label and adaSubtype must be given
     * when it is built.
     */
    @Parcelize
    public data class Accessible(
        override val label: String,
        override val enabled: Boolean,
        val adaSubtype: String?
    ) : LegacySeatTypeMeta() {
        override fun makeCopy(enabled: Boolean): LegacySeatTypeMeta {
            return copy(enabled = enabled)
        }
    }

    @Parcelize
    public data class ObstructedView(
        override val label: String = "",
        override val enabled: Boolean = false
    ) : LegacySeatTypeMeta() {
        override fun makeCopy(enabled: Boolean): LegacySeatTypeMeta {
            return ObstructedView(label, enabled)
        }
    }
}
