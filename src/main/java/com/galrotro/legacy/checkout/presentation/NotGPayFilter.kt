/*
 * Predicate that is true for every checkout method except GPay.
 */
package com.galrotro.legacy.checkout.presentation

object NotGPayFilter : (SelectedCheckoutMethod) -> Boolean {
    override fun invoke(m: SelectedCheckoutMethod): Boolean = m !is SelectedCheckoutMethod.GPay
}
