/*
 * Handles the purchase summary request for the checkout presenter. Successful responses and
 * API-error bodies both go into the presenter's summaryResponseRelay, so consumers read them
 * through one path. Unauthorized, HTTP and unknown failures each send their own view event
 * instead. When the stream ends, the first summary per presenter also reports a listing view and
 * three tracking events built from initialData and the listing, guarded by the presenter's
 * hasLoggedFirstSummary flag.
 */
package com.galrotro.legacy.checkout.presentation

import android.text.TextUtils
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.observer.ApiReactiveStreamsSubscriber
import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import com.galrotro.java.tracker.TsmCheckoutStart
import com.galrotro.java.tracker.TsmEnumCheckoutListingsDisplayOrientation
import com.galrotro.java.tracker.TsmEnumEventListingBestDealOrLowestPriceListing
import com.galrotro.java.tracker.TsmEnumEventListingInventoryType
import com.galrotro.java.tracker.TsmEnumEventListingListingsDisplayOrientation
import com.galrotro.java.tracker.TsmEventListingCheckout
import com.galrotro.java.tracker.TsmEventListingShow
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.math.BigDecimal
import retrofit2.HttpException

internal class CheckoutSummaryPresenterImplPurchaseSummaryObserver(
  private val presenter: CheckoutSummaryPresenterImpl,
  private val logger: Logger
) : ApiReactiveStreamsSubscriber<PurchaseApiResponse, ApiError>() {
  override fun onNext(response: PurchaseApiResponse) {
    logger.d(TAG, "Successful Purchase Summary: $response")
    presenter.summaryResponseRelay.accept(response)
  }

  /**
   * The error body is cast to PurchaseApiResponse and pushed like a success, so relay consumers
   * see any error content in the same summary shape.
   */
  override fun onApiErrors(body: ApiErrorProvider, errors: List<ApiError>) {
    presenter.summaryResponseRelay.accept(body as PurchaseApiResponse)
  }

  override fun onUnauthorized(
    errors: List<ApiError>
  ) {
    presenter.sendToView(CheckoutSummaryPresenterImplGetPurchaseSummaryObserver1OnUnauthorized1)
  }

  override fun onHttpError(
    ex: HttpException
  ) {
    logger.e(TAG, "Summary network error", ex)
    presenter.sendToView(CheckoutSummaryPresenterImplGetPurchaseSummaryObserver1OnHttpError1)
  }

  override fun onUnknownError(e: Throwable) {
    logger.e(TAG, "Unknown summary error", e)
    presenter.sendToView(CheckoutSummaryPresenterImplGetPurchaseSummaryObserver1OnUnknownError1)
  }

  override fun onEnd() {
    // Only the first completed summary on this presenter is tracked; later summary reloads skip
    // the whole block.
    if (!presenter.hasLoggedFirstSummary) {
      // The flag is set before any tracking runs, so an exception thrown below still leaves it set
      // and tracking is not attempted again.
      presenter.hasLoggedFirstSummary = true

      val initialData = presenter.initialData
      val event = initialData.event
      val legacyListing = initialData.legacyListing
      val displayOrientation = initialData.displayOrientation
      val quantity = presenter.checkoutInteractor.selectedQuantity

      presenter.analytics.onListingViewed(event, legacyListing, quantity)

      val market = legacyListing.market
      // Apple Pay support counts as false when the market or its characteristics are missing.
      val supportsApplePay = market?.characteristics?.supportsApplePay ?: false

      // Converts the checkout orientation enum to the event-listing one; as an exhaustive when, a
      // new orientation constant needs a branch here.
      val tsmListingDisplayOrientation = when (displayOrientation) {
        TsmEnumCheckoutListingsDisplayOrientation.HORIZONTAL -> TsmEnumEventListingListingsDisplayOrientation.HORIZONTAL
        TsmEnumCheckoutListingsDisplayOrientation.VERTICAL -> TsmEnumEventListingListingsDisplayOrientation.VERTICAL
      }

      // TSM Events
      presenter.analytics.track(
        TsmEventListingCheckout(
          BigDecimal.valueOf(legacyListing.dealQuality.absolute.toLong()),
          event.id,
          event.map != null,
          legacyListing.brokerNotes.isNotNullOrEmpty() || legacyListing.galroTroNotes.isNotNullOrEmpty(),
          legacyListing.isEticket,
          event.isGeneralAdmission,
          legacyListing.id,
          supportsApplePay,
          legacyListing.marketName,
          legacyListing.pricePlusFeesAndShipping,
          legacyListing.eligibleForPromo,
          initialData.filterQuantity.toLong(),
          false,
        ).apply {
          // The notes flag above is true when either broker notes or galroTro notes are non-empty.
          click_id = presenter.getClickId()
          is_verified = legacyListing.isVerifiedPrimary
          has_deal_score = presenter.initialData.hasDealScore
          has_saved_payment = presenter.checkoutInteractor.selectedCheckoutMethod.hasValue()
          has_view_from_seat = !TextUtils.isEmpty(presenter.initialData.seatViewUrl)
          listings_display_orientation = tsmListingDisplayOrientation
          // Best deal wins over lowest price when both are set; with neither, the field keeps its
          // default.
          if (presenter.initialData.isBestDeal) {
            best_deal_or_lowest_price_listing = TsmEnumEventListingBestDealOrLowestPriceListing.BEST_DEAL
          } else if (presenter.initialData.isLowestPrice) {
            best_deal_or_lowest_price_listing = TsmEnumEventListingBestDealOrLowestPriceListing.LOWEST_PRICE
          }
        }
      )

      // Both VIP price types report as PACKAGE, and a listing with no package price type reports
      // DEFAULT; null is a branch of this exhaustive when.
      val inventoryType = when (legacyListing.packagePriceType) {
        LegacyListing.LegacyPackagePriceType.VIP, LegacyListing.LegacyPackagePriceType.VIP_NON_SGO -> TsmEnumEventListingInventoryType.PACKAGE
        LegacyListing.LegacyPackagePriceType.BUNDLE -> TsmEnumEventListingInventoryType.BUNDLE
        LegacyListing.LegacyPackagePriceType.PRIME -> TsmEnumEventListingInventoryType.PRIME
        null -> TsmEnumEventListingInventoryType.DEFAULT
      }

      // Constructor arguments are positional, and the price, promo and quantity order here differs
      // from TsmEventListingCheckout, so each call must keep its own order.
      presenter.analytics.track(
        TsmEventListingShow(
          BigDecimal.valueOf(legacyListing.dealQuality.absolute.toLong()),
          event.id,
          event.map != null,
          legacyListing.brokerNotes.isNotNullOrEmpty() || legacyListing.galroTroNotes.isNotNullOrEmpty(),
          presenter.initialData.seatViewUrl.isNotNullOrEmpty(),
          inventoryType,
          legacyListing.isEticket,
          event.isGeneralAdmission,
          legacyListing.id,
          supportsApplePay,
          legacyListing.marketName,
          legacyListing.eligibleForPromo,
          initialData.filterQuantity.toLong(),
          legacyListing.pricePlusFeesAndShipping,
          false,
        ).apply {
          has_seat_info = legacyListing.seatInfoCaption.isNotNullOrEmpty()
          // This event is always tagged with the same fixed view type.
          view_type = "standard_event_page"
        },
      )

      // Unlike the listing events, checkout start gets the raw checkout orientation rather than
      // the mapped event-listing value.
      presenter.analytics.track(
        TsmCheckoutStart(
          presenter.getClickId(),
          false,
          false,
          event.isOpenEvent,
          false,
          1L
        ).apply {
          listings_display_orientation = displayOrientation
          has_view_from_seat = presenter.initialData.seatViewUrl.isNotNullOrEmpty()
          sort_type = presenter.initialData.sortType
        }
      )
    }
  }

  /**
   * Completion needs no handling here; the tracking work happens in onEnd.
   */
  override fun complete() = Unit
}
