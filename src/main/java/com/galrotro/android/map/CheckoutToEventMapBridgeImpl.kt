/*
 * Passes the checkout bottom sheet's top offset and animation fraction from setters to observers.
 * Each value sits in a BehaviorRelay, so new subscribers get the latest value.
 */
package com.galrotro.android.map

import com.jakewharton.rxrelay.BehaviorRelay
import rx.Observable

class CheckoutToEventMapBridgeImpl : CheckoutToEventMapBridge {
    private val fraction = BehaviorRelay.create<Float>()
    private val sheetHeight = BehaviorRelay.create<Int>()

    override fun checkoutBottomSheetAnimatedFraction(): Observable<Float> {
        return fraction.distinctUntilChanged()
    }

    override fun checkoutBottomSheetTop(): Observable<Int> {
        // -1 marks a reset sheet and is not passed on
        return sheetHeight
            .filter { it != -1 }
            .distinctUntilChanged()
    }

    /**
     * Both values are set to -1 here. The top stream filters its -1 out, but fraction observers do
     * receive -1f.
     */
    override fun reset() {
        setCheckoutBottomSheetAnimatedFraction(-1f)
        sheetHeight.call(-1)
    }

    override fun setCheckoutBottomSheetAnimatedFraction(fraction: Float) {
        this.fraction.call(fraction)
    }

    override fun setCheckoutBottomSheetTop(offsetPx: Int) {
        sheetHeight.call(offsetPx)
    }
}
