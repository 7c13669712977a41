/*
 * Contract exposing an observable pinned flag and a method that sets it.
 */
package com.galrotro.listing.mapbox

import io.reactivex.Observable

interface PromoCodeEligiblePinningController {
    val isPromoCodeEligiblePinned: Observable<*>
    fun setPromoCodeEligiblePinned()
}
