/*
 * Keeps the pinned flag in a BehaviorRelay that starts at false; setPromoCodeEligiblePinned pushes
 * values into it, and subscribers get the current value first.
 */
package com.galrotro.android.listings.core

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthController
import io.reactivex.Observable

class PromoCodeEligiblePinningControllerImpl(
    controller: AuthController,
) : PromoCodeEligiblePinningController {
    private val promoCodeEligiblePinned = BehaviorRelay.createDefault(false)

    /**
     * distinctUntilChanged drops repeats, so setting false at the start emits nothing new.
     */
    override val isPromoCodeEligiblePinned: Observable<Boolean> = promoCodeEligiblePinned.distinctUntilChanged()

    override fun setPromoCodeEligiblePinned(pinned: Boolean) {
        promoCodeEligiblePinned.accept(pinned)
    }
}
