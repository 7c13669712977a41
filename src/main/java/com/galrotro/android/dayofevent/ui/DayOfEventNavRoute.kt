/*
 * Defines every destination of the day-of-event screens as a closed set of serializable route
 * types, so a destination and its arguments can be encoded and decoded as one value. Objects mark
 * destinations that carry no data. Data classes carry what their screen needs, either as raw ids
 * and a recipient or wrapped in shared argument types.
 */
package com.galrotro.android.dayofevent.ui

import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.GlowupTicketsCarouselArgs
import com.galrotro.android.contract.TransferConfirmationArgs
import com.galrotro.android.contract.TransferCreationArgs
import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import kotlinx.serialization.Serializable

/**
 * Every subtype is also annotated, which the sealed polymorphic serializer requires for each
 * concrete route.
 */
@Serializable
sealed interface DayOfEventNavRoute {
    @Serializable
    data object Empty : DayOfEventNavRoute

    @Serializable
    data object Transactions : DayOfEventNavRoute

    @Serializable
    data object TransferTicketSelection : DayOfEventNavRoute

    @Serializable
    data class TransferRecipientSelection(val selectedTicketIds: List<String>) : DayOfEventNavRoute

    @Serializable
    data class TransferCreation(
        val args: TransferCreationArgs,
    ) : DayOfEventNavRoute

    @Serializable
    data class TransferSummary(
        val selectedTicketIds: List<String>,
        val recipient: Recipient,
    ) : DayOfEventNavRoute

    /**
     * Carries the same two fields as TransferSummary, so the current ticket and recipient choice
     * is kept while it is edited.
     */
    @Serializable
    data class EditTransferTicketSelection(
        val selectedTicketIds: List<String>,
        val recipient: Recipient,
    ) : DayOfEventNavRoute

    @Serializable
    data class EditTransferRecipientSelection(
        val selectedTicketIds: List<String>,
        val recipient: Recipient,
    ) : DayOfEventNavRoute

    @Serializable
    data class TransferConfirmation(
        val args: TransferConfirmationArgs,
    ) : DayOfEventNavRoute

    @Serializable
    data object BulkEventSelection : DayOfEventNavRoute

    @Serializable
    data class BulkTicketSale(
        val args: BulkTicketSaleArgs,
    ) : DayOfEventNavRoute

    @Serializable
    data class GlowupTicketsCarousel(
        val args: GlowupTicketsCarouselArgs,
    ) : DayOfEventNavRoute

    @Serializable
    data class Payout(
        val args: PayoutNavDestination.Args,
    ) : DayOfEventNavRoute

    /**
     * SellActivityList() opens on ACTIVE, and a decoded route that omits selectedTab also falls
     * back to ACTIVE.
     */
    @Serializable
    data class SellActivityList(val selectedTab: ActivityListingFilter = ActivityListingFilter.ACTIVE) : DayOfEventNavRoute

    /**
     * transactionId has no default, so it must always be supplied, while the tab still defaults to
     * ACTIVE.
     */
    @Serializable
    data class SellActivityDetail(val transactionId: String, val selectedTab: ActivityListingFilter = ActivityListingFilter.ACTIVE) : DayOfEventNavRoute
}
