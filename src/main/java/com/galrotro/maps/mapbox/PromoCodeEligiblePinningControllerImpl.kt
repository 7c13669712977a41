/*
 * Keeps a pinned flag that starts false and can only be set to true. Readers get the latest value
 * on subscribing and then only changes.
 */
package com.galrotro.maps.mapbox

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthController
import io.reactivex.Observable

class PromoCodeEligiblePinningControllerImpl(val authController: AuthController) : PromoCodeEligiblePinningController {

    private val promoCodeEligiblePinned: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Because of distinctUntilChanged, set calls after the first emit nothing new.
     */
    private val isPromoCodeEligiblePinned = promoCodeEligiblePinned.distinctUntilChanged()

    override fun isPromoCodeEligiblePinned(): Observable<Boolean> = isPromoCodeEligiblePinned

    override fun setPromoCodeEligiblePinned() {
        promoCodeEligiblePinned.accept(true)
    }
}
