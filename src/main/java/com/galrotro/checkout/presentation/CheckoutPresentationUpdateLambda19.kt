/*
 * Makes the address from an AddressSelected message the selected shipping address; the address
 * list itself is not touched.
 */
package com.galrotro.checkout.presentation

internal class CheckoutPresentationUpdateLambda19(private val message: CheckoutMessage) : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        @Suppress("UNUSED_VARIABLE") val AddressSelected = message as ShippingAddressMessage.AddressSelected
        return model.copy(
            selectedShippingAddress = AddressSelected.address,
        )
    }
}
