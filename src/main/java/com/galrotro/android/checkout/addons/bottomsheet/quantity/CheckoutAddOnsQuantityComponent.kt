/*
 * Supplies the checkout add-ons interactor that the quantity dialog reads in onAttach.
 */
package com.galrotro.android.checkout.addons.bottomsheet.quantity

import com.galrotro.android.checkout.addons.CheckoutAddOnsInteractor

interface CheckoutAddOnsQuantityComponent {
    fun addOnsInteractor(): CheckoutAddOnsInteractor
}
