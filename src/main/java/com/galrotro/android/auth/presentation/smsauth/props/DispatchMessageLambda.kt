/*
 * Turns a fixed integer id into a fixed message for the dispatch callback, so one class can serve
 * as many different zero-argument UI callbacks across the sms auth, bulk event selection and bulk
 * ticket sale screens. The id is set at construction and never changes, so every call to invoke
 * sends the same message. Because dispatch accepts Any, messages from unrelated message
 * hierarchies pass through one callback type, and the receiver has to handle all of them.
 */
package com.galrotro.android.auth.presentation.smsauth.props

import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.domain.common.model.sales.PricingStrategyType

/**
 * Zero-argument callback that dispatches the fixed message selected by [classId].
 * Unknown ids dispatch [BulkTicketSaleMessage.Summary.Load].
 */
internal class DispatchMessageLambda(
    private val classId: Int,
    private val dispatch: (Any) -> Unit
) : () -> Unit {
    /**
     * Each call dispatches exactly once and stores nothing between calls, so the lambda can be
     * invoked any number of times.
     */
    override fun invoke() {
        // Branches match the id exactly. For example, id 9 sends the retry for performer venue
        // groupings, and any id outside 0 to 28, including negatives, falls to the else branch.
        when (this.classId) {
                0 -> dispatch(SmsAuthMessage.Registration.SignUpPageShown)
                1 -> dispatch(SmsAuthMessage.TwoFactor.BackupCodeFieldChanged)
                2 -> dispatch(SmsAuthMessage.EmailEntry.LandingPageShown)
                3 -> dispatch(SmsAuthMessage.EmailEntry.EmailFieldChanged)
                4 -> dispatch(SmsAuthMessage.Password.PasswordFieldChanged)
                5 -> dispatch(SmsAuthMessage.NavigationConsumed)
                6 -> dispatch(SmsAuthMessage.Completion.UserFinishedAuth)
                7 -> dispatch(SmsAuthMessage.Completion.UserClosedAuth)
                8 -> dispatch(SmsAuthMessage.TwoFactor.UserClickedResendTwoFactorSms)
                9 -> dispatch(BulkEventSelectionMessage.UserTappedRetryLoadingPerformerVenueGroupings)
                10 -> dispatch(BulkEventSelectionMessage.UserTappedRetryLoadingSeatSets)
                11 -> dispatch(BulkTicketSaleMessage.Pending.RefreshListingStatus)
                12 -> dispatch(BulkTicketSaleMessage.Pending.RefreshListingStatus)
                13 -> dispatch(BulkTicketSaleMessage.Settings.Shown)
                // The arguments are fixed in the lambda, so this id always selects smart pricing
                // with 0 as its second argument.
                14 -> dispatch(BulkTicketSaleMessage.PricingSheet.UserSelectedPricingMode(PricingStrategyType.SMART_PRICING, 0))
                15 -> dispatch(BulkTicketSaleMessage.UserTappedSmartPricingFaq)
                16 -> dispatch(BulkTicketSaleMessage.WhatIsSmartPricingShown)
                17 -> dispatch(BulkTicketSaleMessage.WhatIsSmartPricingDismissed)
                // Ids 18 and 19 send the same message type and differ only in its boolean
                // argument.
                18 -> dispatch(BulkTicketSaleMessage.UserTappedSmartPricingInfo(false))
                19 -> dispatch(BulkTicketSaleMessage.UserTappedSmartPricingInfo(true))
                20 -> dispatch(BulkTicketSaleMessage.UserTappedApproximateOpeningPriceInfo)
                21 -> dispatch(BulkTicketSaleMessage.UserTappedSetPriceFloor)
                22 -> dispatch(BulkTicketSaleMessage.PricingSheet.UserTappedRetryAfterLoadFailure)
                23 -> dispatch(BulkTicketSaleMessage.UserTappedDisclaimer)
                24 -> dispatch(BulkTicketSaleMessage.Results.UserTappedRetry)
                25 -> dispatch(BulkTicketSaleMessage.Results.UserTappedUgcBadge)
                26 -> dispatch(BulkTicketSaleMessage.Summary.UserStartedPayoutEntry)
                27 -> dispatch(BulkTicketSaleMessage.Summary.UserStartedIdentityVerification)
                28 -> dispatch(BulkTicketSaleMessage.Summary.UserStartedPayoutEntry)
                else -> dispatch(BulkTicketSaleMessage.Summary.Load)
        }
    }
}
