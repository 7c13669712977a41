/*
 * Models three party states as Parcelable variants: creating a party, managing a given party, or
 * disabled.
 */
package com.galrotro.domain.common.model.party

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PartiesStatus : Parcelable {
    /**
     * Only Disabled gives false, so both Creation and Manage count as enabled.
     */
    fun isEnabled() = when (this) {
        is Disabled -> false
        else -> true
    }

    @Parcelize
    data object Creation : PartiesStatus()

    @Parcelize
    data class Manage(val party: EventTicketsPartyResponse) : PartiesStatus()

    @Parcelize
    data object Disabled : PartiesStatus()
}
