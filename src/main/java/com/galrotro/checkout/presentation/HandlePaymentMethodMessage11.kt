/*
 * Passes a failed set-default-card message to HandlePaymentMethodMessage11Update through
 * updatePaymentMethodsModel, which supplies both Initialized values.
 */
package com.galrotro.checkout.presentation

import kotlin.jvm.functions.Function1

internal class HandlePaymentMethodMessage11(
    private val message: PaymentMethodMessage,
) : Function1<Model, Model> {
    override operator fun invoke(it: Model): Model {
        return it.updatePaymentMethodsModel(
            HandlePaymentMethodMessage11Update(message),
        )
    }
}
