/*
 * Turns a byte code into one fixed message and passes it to a shared sink, so one class can serve
 * as many zero-argument callbacks. Codes 0 to 8 send auth messages, 9 and 10 send bulk event
 * selection messages, and 11 to 28 send bulk ticket sale messages. Because the sink takes Any,
 * nothing checks that a code's message belongs to the screen that holds the action.
 */
package com.galrotro.android.auth.presentation.props

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.domain.common.model.sales.PricingStrategyType

/** Sends the fixed message selected by [classId] to [function]. */
class AuthViewReducerAction(
  private val function: (Any) -> kotlin.Unit,
  private val classId: Byte,
) : () -> kotlin.Unit {
  /**
   * Each call sends exactly one message. Most are fixed objects, but codes 14, 19 and 20 build a
   * new message each time. For example, 19 and 20 differ only in the boolean passed to
   * UserTappedSmartPricingInfo.
   */
  public override operator fun invoke(): kotlin.Unit {
    // Codes are matched by value, so renumbering a branch changes what every holder of that code
    // sends. Any code outside 0 to 28, negative bytes included, sends Summary.Load.
    when (classId) {
      0.toByte() -> function(AuthMessage.NavigationConsumed)
      1.toByte() -> function(AuthMessage.Completion.UserFinishedAuth)
      2.toByte() -> function(AuthMessage.Completion.UserClosedAuth)
      3.toByte() -> function(AuthMessage.TwoFactor.BackupCodeFieldChanged)
      4.toByte() -> function(AuthMessage.EmailEntry.LandingPageShown)
      5.toByte() -> function(AuthMessage.EmailEntry.EmailFieldChanged)
      6.toByte() -> function(AuthMessage.Password.PasswordFieldChanged)
      7.toByte() -> function(AuthMessage.Registration.SignUpPageShown)
      8.toByte() -> function(AuthMessage.TwoFactor.UserClickedResendTwoFactorSms)
      9.toByte() -> function(BulkEventSelectionMessage.UserTappedRetryLoadingPerformerVenueGroupings)
      10.toByte() -> function(BulkEventSelectionMessage.UserTappedRetryLoadingSeatSets)
      11.toByte() -> function(BulkTicketSaleMessage.Pending.RefreshListingStatus)
      12.toByte() -> function(BulkTicketSaleMessage.Pending.RefreshListingStatus)
      13.toByte() -> function(BulkTicketSaleMessage.Settings.Shown)
      14.toByte() -> function(BulkTicketSaleMessage.PricingSheet.UserSelectedPricingMode(
          PricingStrategyType.SMART_PRICING,
          0,
        ))
      15.toByte() -> function(BulkTicketSaleMessage.UserTappedSmartPricingFaq)
      16.toByte() -> function(BulkTicketSaleMessage.WhatIsSmartPricingShown)
      17.toByte() -> function(BulkTicketSaleMessage.WhatIsSmartPricingDismissed)
      18.toByte() -> function(BulkTicketSaleMessage.UserTappedDisclaimer)
      19.toByte() -> function(BulkTicketSaleMessage.UserTappedSmartPricingInfo(false))
      20.toByte() -> function(BulkTicketSaleMessage.UserTappedSmartPricingInfo(true))
      21.toByte() -> function(BulkTicketSaleMessage.UserTappedApproximateOpeningPriceInfo)
      22.toByte() -> function(BulkTicketSaleMessage.UserTappedSetPriceFloor)
      23.toByte() -> function(BulkTicketSaleMessage.SmartPricingDefaultedTooltipShown)
      24.toByte() -> function(BulkTicketSaleMessage.PricingSheet.UserTappedRetryAfterLoadFailure)
      25.toByte() -> function(BulkTicketSaleMessage.Results.UserTappedUgcBadge)
      26.toByte() -> function(BulkTicketSaleMessage.Summary.UserStartedPayoutEntry)
      27.toByte() -> function(BulkTicketSaleMessage.Summary.UserStartedIdentityVerification)
      28.toByte() -> function(BulkTicketSaleMessage.Summary.UserStartedPayoutEntry)
      else -> function(BulkTicketSaleMessage.Summary.Load)
    }
    return Unit
  }
}
