/*
 * Implemented by the host context, which the fragment casts to in order to get its component.
 */
package com.galrotro.android.checkout.addons.bottomsheet

interface CheckoutAddOnsBottomSheetComponentProvider {
    fun provideCheckoutAddOnsBottomSheetComponent(): CheckoutAddOnsBottomSheetComponent
}
