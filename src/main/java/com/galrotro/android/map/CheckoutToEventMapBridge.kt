/*
 * Declares setters and matching observables for the checkout bottom sheet's top offset and
 * animated fraction, plus reset.
 */
package com.galrotro.android.map

import rx.Observable

interface CheckoutToEventMapBridge {

    fun setCheckoutBottomSheetTop(offsetPx: Int)

    fun setCheckoutBottomSheetAnimatedFraction(fraction: Float)

    fun checkoutBottomSheetTop(): Observable<Int>

    fun checkoutBottomSheetAnimatedFraction(): Observable<Float>

    fun reset()
}
