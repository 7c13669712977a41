/*
 * Lists every input the sell activity detail runtime reacts to: loaded or failed detail data,
 * screen resumption, user taps, and the outcomes of delisting and of fetching payout methods.
 * Because the interface is sealed, a `when` expression with no `else` branch must name every case,
 * so adding a message breaks such handlers until they cover it.
 */
package com.galrotro.android.sellactivitydetail.presentation

import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.payouts.PayoutMethodsResponse
import com.galrotro.domain.common.model.sales.SellActivityDetailResponse
import com.galrotro.domain.common.model.sales.timeline.TimelineConfirmation

import kotlin.jvm.JvmInline

/**
 * Messages handled by the sell activity detail runtime.
 */
sealed interface SellActivityDetailMessage {

  // Event Data Messages
  @JvmInline
  value class OnDataReceived(val data: SellActivityDetailResponse) : SellActivityDetailMessage

  /**
   * Delegates `FailureDomain` to the wrapped value, so this message can be passed wherever that
   * failure type is expected.
   */
  @JvmInline
  value class OnDataRetrievalFailed(val domain: FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>) :
    SellActivityDetailMessage, FailureDomain<GalroTroRestrictedApiFailureDomain.Failure> by domain

  data object Submit : SellActivityDetailMessage

  // Screen Lifecycle Messages
  data object ScreenResumed : SellActivityDetailMessage

  // Common User Action Messages
  data class UserTappedNavigateToUrl(val url: String) : SellActivityDetailMessage
  data class UserTappedConfirmationAction(val confirmation: TimelineConfirmation,) : SellActivityDetailMessage
  /**
   * These parameters take listing id then event id, the reverse of `UserTappedShare`, so
   * positional arguments must follow each class's own order.
   */
  data class UserTappedViewListing(val listingId: String, val eventId: EventId) : SellActivityDetailMessage
  data class UserTappedEditListing(val listingId: String, val eventId: EventId) : SellActivityDetailMessage
  data class UserTappedDelist(val url: String) : SellActivityDetailMessage
  data class UserTappedShare(val eventId: EventId, val listingId: String) : SellActivityDetailMessage
  data class UserTappedCopyToClipboard(val value: String) : SellActivityDetailMessage
  data object UserTappedAddPayoutMethod : SellActivityDetailMessage

  data object OnDelistSuccess : SellActivityDetailMessage

  /**
   * Carries no error detail, unlike `OnDataRetrievalFailed`.
   */
  data object OnDelistError : SellActivityDetailMessage

  data class PayoutMethodsFetched(val response: PayoutMethodsResponse) : SellActivityDetailMessage

  /**
   * As with the delist error, no cause travels with this message.
   */
  data object PayoutMethodsFetchFailed : SellActivityDetailMessage
}
