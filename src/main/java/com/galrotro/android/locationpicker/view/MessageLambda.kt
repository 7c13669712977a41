/*
 * Wraps a callback that takes any value, together with a byte case number, into a no-argument
 * lambda. Each call looks up classId and passes the matching message, destination, enum value or
 * empty string to function. Some cases send two values in a fixed order. Cases 0 to 28 are listed,
 * and every other byte, including negative ones, falls through to the final pair of post-purchase
 * messages.
 */
package com.galrotro.android.locationpicker.view

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleSettingsDestination
import com.galrotro.android.bulkticketsale.view.SmartPricingInfoBottomSheetDismissalReason
import com.galrotro.android.glowupticketscarousel.presentation.DismissMethod
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.eventtickets.presentation.EventTicketsPresentation

/**
 * function receives values of unrelated types, so the receiver must accept whatever type its
 * classId selects. classId is fixed at construction, so an instance always sends the same values.
 */
class MessageLambda(private val function: (Any) -> Unit, private val classId: Byte) : () -> Unit {
    /**
     * Nothing is cached or deduplicated, so each call dispatches again. For example, invoking an
     * instance with classId 3 twice sends PartiesConfirmListingDialogDismissed twice.
     */
    override fun invoke() {
        when (classId) {
            (0).toByte() -> function("")
            (1).toByte() -> function(BulkTicketSaleMessage.Summary.Load)
            (2).toByte() -> function(BulkTicketSaleMessage.Summary.PartiesConfirmListingDialogShown)
            (3).toByte() -> function(BulkTicketSaleMessage.Summary.PartiesConfirmListingDialogDismissed)
            (4).toByte() -> function(BulkTicketSaleMessage.Results.UgcUploadCanceled)
            (5).toByte() -> function(BulkTicketSaleMessage.Results.UgcUploadErrorDismissed)
            (6).toByte() -> function(BulkTicketSaleMessage.PricingUpfrontSheetClosed)
            (7).toByte() -> function(BulkTicketSaleMessage.OnBottomSheetDismissed)
            (8).toByte() -> function(BulkTicketSaleMessage.Results.UserTappedFinishListing)
            (9).toByte() -> function(BulkTicketSaleMessage.Results.UgcSubmitTapped)
            (10).toByte() -> function(BulkTicketSaleMessage.Results.UgcDeleteTapped)
            (11).toByte() -> {
                // The tutorial dismissal is sent before the pricing choice, so the receiver sees
                // it first. The pricing choice carries SMART_PRICING and 0.
                function(BulkTicketSaleMessage.TutorialDismissed)
                function(BulkTicketSaleMessage.PricingSheet.UserSelectedPricingMode(PricingStrategyType.SMART_PRICING, 0))
            }
            (12).toByte() -> {
                // Same dismissal-first order as case 11, followed by the smart-pricing info
                // message with true.
                function(BulkTicketSaleMessage.TutorialDismissed)
                function(BulkTicketSaleMessage.UserTappedSmartPricingInfo(true))
            }
            (13).toByte() -> function(BulkTicketSaleMessage.TutorialDismissed)
            (14).toByte() -> function(BulkTicketSaleMessage.SmartPricingTakeoverShown)
            (15).toByte() -> function(BulkTicketSaleMessage.UserTappedSmartPricingInfo(true))
            (16).toByte() -> function(SmartPricingInfoBottomSheetDismissalReason.USER_DISMISSED)
            (17).toByte() -> function(SmartPricingInfoBottomSheetDismissalReason.USER_DISMISSED)
            (18).toByte() -> function(BulkTicketSaleSettingsDestination.QuantitySelect)
            (19).toByte() -> function(BulkTicketSaleSettingsDestination.SplitsSelect)
            (20).toByte() -> function(DismissMethod.Swipe)
            (21).toByte() -> function(DismissMethod.Button)
            (22).toByte() -> function(EventTicketsPresentation.TicketAcknowledgementsMessage.OnReviewTermsClicked)
            (23).toByte() -> function(EventTicketsPresentation.TicketAcknowledgementsMessage.OnDrawerDismissed)
            (24).toByte() -> function(EventTicketsPresentation.TicketAcknowledgementsMessage.OnSubmitClicked)
            (25).toByte() ->
                function(
                    EventTicketsPresentation.Message.MultiTicketGroupSelectorMessage.DismissModal
                )
            (26).toByte() ->
                function(
                    EventTicketsPresentation.PostPurchaseConfirmationMessage.OnIncentiveProgramDetailsClicked
                )
            (27).toByte() ->
                function(
                    EventTicketsPresentation.PostPurchaseConfirmationMessage.OnIncentiveProgramEnrollClicked
                )
            (28).toByte() ->
                function(
                    EventTicketsPresentation.PostPurchaseConfirmationMessage.OnIncentiveProgramDismissed
                )
            else -> {
                // Reached by any classId above 28 or below 0, such as 29 or -1. The invite-guests
                // click is sent before OnDismissed.
                function(
                    EventTicketsPresentation.PartiesPostPurchaseModalMessage.OnClickedInviteGuests
                )
                function(EventTicketsPresentation.PostPurchaseConfirmationMessage.OnDismissed)
            }
        }
    }
}
