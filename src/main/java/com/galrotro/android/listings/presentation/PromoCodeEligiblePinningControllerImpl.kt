/*
 * Exposes a pinned flag backed by a BehaviorRelay that starts as false, so each new subscriber
 * receives the latest value at once. distinctUntilChanged drops repeated values.
 */
package com.galrotro.android.listings.presentation

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.listing.mapbox.PromoCodeEligiblePinningController

import io.reactivex.Observable

public class PromoCodeEligiblePinningControllerImpl(
    private val authController: AuthController,
) : PromoCodeEligiblePinningController {

    private val promoCodeEligiblePinned: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    override val isPromoCodeEligiblePinned: Observable<Boolean> = promoCodeEligiblePinned
        .distinctUntilChanged()

    /**
     * Pushes false, which distinctUntilChanged suppresses for subscribers whose last value was
     * already false.
     */
    override fun setPromoCodeEligiblePinned() {
        promoCodeEligiblePinned.accept(false)
    }
}
