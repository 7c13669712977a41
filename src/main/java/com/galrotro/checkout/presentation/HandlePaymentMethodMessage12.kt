package com.galrotro.checkout.presentation

import kotlin.jvm.functions.Function1

internal class HandlePaymentMethodMessage12(
    private val message: PaymentMethodMessage,
) : Function1<Model, Model> {
    /**
     * Passes an optimistic set-default-card request to HandlePaymentMethodMessage12Update through
     * updatePaymentMethodsModel.
     */
    override operator fun invoke(it: Model): Model {
        return it.updatePaymentMethodsModel(
            HandlePaymentMethodMessage12Update(message),
        )
    }
}
