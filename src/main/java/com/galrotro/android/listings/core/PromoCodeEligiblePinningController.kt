package com.galrotro.android.listings.core

import io.reactivex.Observable

/**
 * Tracks whether promo code eligible listings are pinned.
 */
interface PromoCodeEligiblePinningController {
    val isPromoCodeEligiblePinned: Observable<Boolean>

    fun setPromoCodeEligiblePinned(pinned: Boolean)
}
