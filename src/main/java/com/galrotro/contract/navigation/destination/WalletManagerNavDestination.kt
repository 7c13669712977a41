/*
 * Carries the event id as a parcelable argument, so it survives being saved and restored with the
 * destination.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcelable

import com.galrotro.domain.common.identifier.EventId

import kotlinx.parcelize.Parcelize

/**
 * Destination for the Wallet Manager screen.
 */
data class WalletManagerNavDestination(
    val args: Args,
) : SharedDestination {

    @Parcelize
    data class Args(
        val eventId: EventId,
    ) : Parcelable
}
