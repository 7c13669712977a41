/*
 * Keeps a promo-code pinned flag in a relay that starts at false and exposes it as an observable
 * stream. The setter pushes a value into that relay.
 */
package com.galrotro.listing.mapbox

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthController

import io.reactivex.Observable

class PromoCodeEligiblePinningControllerImpl(
    private val authController: AuthController
) : PromoCodeEligiblePinningController {

    private val promoCodeEligiblePinned: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Subscribers get the current value first, and repeats of the same value are dropped.
     */
    override val isPromoCodeEligiblePinned = promoCodeEligiblePinned.distinctUntilChanged()

    override fun setPromoCodeEligiblePinned() {
        promoCodeEligiblePinned.accept(false)
    }
}
