/*
 * Implemented by the host context so the quantity dialog can obtain its component.
 */
package com.galrotro.android.checkout.addons.bottomsheet.quantity

interface CheckoutAddOnsQuantityComponentProvider {
    fun provideCheckoutAddOnsQuantityComponent(): CheckoutAddOnsQuantityComponent
}
