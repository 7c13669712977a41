/*
 * Wraps SelectDefaultPaymentMethodUpdate and gives it both the model held at construction and the
 * model passed to invoke, then applies it through updatePaymentMethodsModel.
 */
package com.galrotro.checkout.presentation

internal class SelectDefaultPaymentMethodModelUpdate(
    private val model: Model
) : (Model) -> Model {
    override operator fun invoke(thisCommit: Model): Model {
        return thisCommit.updatePaymentMethodsModel(
            SelectDefaultPaymentMethodUpdate(
                thisCommit = thisCommit,
                model = model
            )
        )
    }
}
