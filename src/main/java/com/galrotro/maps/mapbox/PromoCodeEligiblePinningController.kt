/*
 * Declares a pinned flag that can be observed as a stream and that can be set.
 */
package com.galrotro.maps.mapbox

import io.reactivex.Observable

interface PromoCodeEligiblePinningController {

    fun isPromoCodeEligiblePinned(): Observable<Boolean>

    fun setPromoCodeEligiblePinned()
}
