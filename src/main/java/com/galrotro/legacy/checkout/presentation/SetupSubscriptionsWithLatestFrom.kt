/*
 * Combining function that ignores its Unit trigger and returns the latest optional delivery
 * unchanged, so each trigger re-emits the current delivery.
 */
package com.galrotro.legacy.checkout.presentation

import arrow.core.Option
import com.galrotro.api.model.checkout.PurchaseDelivery
import io.reactivex.functions.BiFunction

private class SetupSubscriptionsWithLatestFrom: BiFunction<Unit, Option<PurchaseDelivery>, Option<PurchaseDelivery>> {
    override fun apply(t1: Unit, t2: Option<PurchaseDelivery>): Option<PurchaseDelivery> {
        return t2
    }
}
