/*
 * Ignores the model it receives and always returns the model it was built with.
 */
package com.galrotro.checkout.presentation

import kotlin.jvm.functions.Function1

internal class HandlePaymentMethodMessage10(
    private val updatedModel: Model,
) : Function1<Model, Model> {
    override operator fun invoke(it: Model): Model {
        return updatedModel
    }
}
