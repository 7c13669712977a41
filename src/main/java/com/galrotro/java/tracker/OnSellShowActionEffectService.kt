/*
 * Wraps one call to AnalyticsActionTrackerImpl.onSellShowAction in a suspend lambda, so nothing is
 * tracked until that lambda is invoked.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject

import kotlinx.coroutines.CoroutineScope

@Inject
public class OnSellShowActionEffectService(
    public val actionCallback: OnSellShowAction,
) {
    /**
     * pageType fills the 8th argument and quantityOfEvents the 12th; the cast throws
     * ClassCastException for any other callback implementation.
     */
    public fun sellShowEffect(
        pageType: TsmEnumSellPageType,
        quantityOfEvents: Long? = null,
    ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
        (actionCallback as AnalyticsActionTrackerImpl).onSellShowAction(
            null, null, null, null, null, null, null,
            pageType,
            null, null, null,
            quantityOfEvents,
            null, null, null, null, null, null, null,
        )
    }
}
