/*
 * Builds a deferred analytics effect for "event:listing:checkout" at schema version 4.12.1,
 * sending listing, price and eligibility details as string properties through the injected
 * callback's tracker. Tracking happens only when the returned suspend lambda is invoked, and the
 * callback must be an AnalyticsActionTrackerImpl or the cast throws.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

@Inject
public class OnEventListingCheckoutActionEffectService(
    public val actionCallback: OnEventListingCheckoutAction
) {

    /**
     * Every parameter is required except uiOrigin: a null uiOrigin drops the ui_origin key, and a
     * set one adds its serializedName.
     */
    public fun eventListingCheckoutEffect(
        dq: BigDecimal,
        eventId: Long,
        hasMap: Boolean,
        hasNotes: Boolean,
        isEticket: Boolean,
        isGa: Boolean,
        listingId: String,
        marketApplePayEligible: Boolean,
        marketName: String,
        pricePerTicket: BigDecimal,
        promocodeEligible: Boolean,
        quantity: Long,
        uiOrigin: TsmEnumEventListingUiOrigin? = null,
    ): suspend CoroutineScope.((action: Any) -> Unit) -> Unit = {
        with(actionCallback as AnalyticsActionTrackerImpl) {
            // BigDecimal values keep their scale as text, so a price of 12.50 is sent as "12.50".
            // user_apple_pay_eligible is always sent as "false", whatever the inputs.
            actionTracker.track(
                ArbitraryTrackerAction(
                    action = "event:listing:checkout",
                    props = arrayOf(
                        "schema_version" to "4.12.1",
                        "dq" to dq.toString(),
                        "event_id" to eventId.toString(),
                        "has_map" to hasMap.toString(),
                        "has_notes" to hasNotes.toString(),
                        "is_eticket" to isEticket.toString(),
                        "is_ga" to isGa.toString(),
                        "listing_id" to listingId.toString(),
                        "market_apple_pay_eligible" to marketApplePayEligible.toString(),
                        "market_name" to marketName.toString(),
                        "price_per_ticket" to pricePerTicket.toString(),
                        "promocode_eligible" to promocodeEligible.toString(),
                        "quantity" to quantity.toString(),
                        "user_apple_pay_eligible" to false.toString(),
                        uiOrigin?.let { "ui_origin" to it.serializedName }
                    ).filterNotNull().toMap()
                )
            )
        }
    }
}
