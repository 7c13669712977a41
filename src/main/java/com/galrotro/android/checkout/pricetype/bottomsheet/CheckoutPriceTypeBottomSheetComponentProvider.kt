/*
 * Declares a single method that returns a bottom sheet component.
 */
package com.galrotro.android.checkout.pricetype.bottomsheet

public interface CheckoutPriceTypeBottomSheetComponentProvider {
    public fun provideCheckoutPriceTypeBottomSheetComponent(): CheckoutPriceTypeBottomSheetComponent
}
