/*
 * Builds a deferred analytics effect for the sell opening-price learn-more click. Calling the
 * method only captures its arguments. The returned suspending lambda tracks one action once it
 * runs in a coroutine scope. The injected callback must be an AnalyticsActionTrackerImpl at
 * runtime, since the lambda casts to it to reach its tracker.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

@Inject
class OnSellOpeningPriceLearnMoreClickActionEffectService(
    private val actionCallback: OnSellOpeningPriceLearnMoreClickAction
) {
    /**
     * Null prices are left out of the props map; present ones go through BigDecimal.toString, so a
     * value such as 1E+3 keeps that exponent form.
     */
    fun sellOpeningPriceLearnMoreClickEffect(
        ui_origin: TsmEnumSellOpeningPriceLearnMoreUiOrigin,
        approximate_opening_price: BigDecimal? = null,
        market_price: BigDecimal? = null,
    ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                props = listOfNotNull(
                    "schema_version" to "1.0.1",
                    "ui_origin" to ui_origin.serializedName,
                    approximate_opening_price?.let { "approximate_opening_price" to it.toString() },
                    market_price?.let { "market_price" to it.toString() },
                ).toMap(),
                action = "sell:opening_price_learn_more:click"
            )
        )
    }

    @Deprecated("")
    class MetroFactory(@JvmField val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory) : Provider<OnSellOpeningPriceLearnMoreClickActionEffectService> {
        override fun invoke(): OnSellOpeningPriceLearnMoreClickActionEffectService = OnSellOpeningPriceLearnMoreClickActionEffectService(actionCallback = actionCallback() as OnSellOpeningPriceLearnMoreClickAction)
    }
}
