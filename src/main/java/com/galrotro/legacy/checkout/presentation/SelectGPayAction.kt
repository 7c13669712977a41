/*
 * Ignores the value it receives and always pushes GPay as the selected checkout method.
 */
package com.galrotro.legacy.checkout.presentation

internal class SelectGPayAction(private val impl: GooglePayPresenterImpl) : (SelectedCheckoutMethod) -> Unit {
    override fun invoke(selected: SelectedCheckoutMethod) {
        impl.checkoutInteractor.selectedCheckoutMethod.accept(SelectedCheckoutMethod.GPay)
    }
}
