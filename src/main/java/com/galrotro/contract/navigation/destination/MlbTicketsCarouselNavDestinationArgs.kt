/*
 * Bundles the ticket group, event and parent-event ids, the quantity and an SDK payload string as
 * one Parcelable navigation argument.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so each property type must be one it can write.
 */
@Parcelize
data class MlbTicketsCarouselNavDestinationArgs(
    val ticketGroupId: String,
    val ticketGroupPatronId: String,
    val ticketGroupEventId: Long,
    val parentEventId: Long,
    val quantity: Long,
    val directConnectSdkPayload: String,
) : Parcelable
