/*
 * Builds a deferred analytics effect for the event:listing:show action. The method captures
 * listing details and returns a suspend lambda. When that lambda runs, it casts the callback to
 * AnalyticsActionTrackerImpl and sends a string map through its actionTracker. The nested
 * MetroFactory creates the service from a provider.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

/**
 * At run time the callback must be an AnalyticsActionTrackerImpl, or the effect throws
 * ClassCastException when it is invoked.
 */
public class OnEventListingShowActionEffectService(private val actionCallback: OnEventListingShowAction) {
  /**
   * Nothing is tracked until the returned lambda is invoked, and its (Any) -> Unit argument is
   * ignored. schema_version, inventory_type and user_apple_pay_eligible are fixed strings rather
   * than parameters. Nullable values wrapped in ?.let give null pairs that filterNotNull drops, so
   * a null section means there is no section key. feeChoice, hasVerifiedMessaging,
   * isMarqueeEligible, isMarqueeActive and numUgcImages use !!, so passing null for any of them
   * throws NullPointerException when the lambda runs.
   */
  public fun eventListingShowEffect(
    dq: BigDecimal,
    eventId: Long,
    hasMap: Boolean,
    hasNotes: Boolean,
    hasViewFromSeat: Boolean,
    isEticket: Boolean,
    isGa: Boolean,
    listingId: String,
    marketApplePayEligible: Boolean,
    marketName: String,
    promocodeEligible: Boolean,
    quantity: Long,
    totalPrice: BigDecimal,
    feeChoice: TsmEnumEventListingFeeChoice?,
    hasVerifiedMessaging: Boolean?,
    marketIntel: TsmEnumEventListingMarketIntel?,
    numImages: BigDecimal?,
    numVideos: BigDecimal?,
    numSeatFeatures: BigDecimal?,
    isMarqueeEligible: Boolean?,
    isMarqueeActive: Boolean?,
    strikethroughPrice: BigDecimal?,
    numUgcImages: Long?,
    venueArea: String?,
    section: String?,
    `row`: String?,
    seats: String?,
  ): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
    actionCallback as AnalyticsActionTrackerImpl
    actionCallback.actionTracker.track(ArbitraryTrackerAction(arrayOf(
      "schema_version" to "6.20.0",
      "dq" to dq.toString(),
      "event_id" to eventId.toString(),
      "has_map" to hasMap.toString(),
      "has_notes" to hasNotes.toString(),
      "has_view_from_seat" to hasViewFromSeat.toString(),
      "inventory_type" to ("default"),
      "is_eticket" to isEticket.toString(),
      "is_ga" to isGa.toString(),
      "listing_id" to listingId.toString(),
      "market_apple_pay_eligible" to marketApplePayEligible.toString(),
      "market_name" to marketName.toString(),
      "promocode_eligible" to promocodeEligible.toString(),
      "quantity" to quantity.toString(),
      "total_price" to totalPrice.toString(),
      "user_apple_pay_eligible" to ("false"),
      "fee_choice" to feeChoice!!.serializedName,
      "has_verified_messaging" to hasVerifiedMessaging!!.toString(),
      marketIntel?.let { "market_intel" to it.serializedName },
      numImages?.let { "num_images" to it.toString() },
      numVideos?.let { "num_videos" to it.toString() },
      numSeatFeatures?.let { "num_seat_features" to it.toString() },
      "is_marquee_eligible" to isMarqueeEligible!!.toString(),
      "is_marquee_active" to isMarqueeActive!!.toString(),
      strikethroughPrice?.let { "strikethrough_price" to it.toString() },
      "num_ugc_images" to numUgcImages!!.toString(),
      venueArea?.let { "venue_area" to it.toString() },
      section?.let { "section" to it.toString() },
      `row`?.let { "row" to it.toString() },
      seats?.let { "seats" to it.toString() }
    ).filterNotNull().toMap(), "event:listing:show"))
  }

  /**
   * The HIDDEN level keeps this factory out of reach of Kotlin source, while it still implements
   * Provider<Any>.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Only for Metro compatibility")
  internal class MetroFactory(
    private val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<Any> {
    /**
     * Calls the tracker provider on every invoke and casts the result, which fails with
     * ClassCastException if it does not implement OnEventListingShowAction.
     */
    override fun invoke(): Any = OnEventListingShowActionEffectService(actionCallback() as OnEventListingShowAction)
  }
}
