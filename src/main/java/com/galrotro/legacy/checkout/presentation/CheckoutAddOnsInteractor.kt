package com.galrotro.legacy.checkout.presentation

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

/**
 * quantitySelected replays its latest value to new subscribers; dialogDismissed only forwards
 * events emitted after subscribing.
 */
interface CheckoutAddOnsInteractor {
    val quantitySelected: BehaviorRelay<Any>
    val dialogDismissed: PublishRelay<Any>
}
