package com.galrotro.checkout.core.repository

import com.galrotro.api.model.checkout.PaymentMethod

interface PaymentMethodRepository {
    suspend fun fetchCardsFromRemote(): Outcome<PaymentMethodsClientGraph?>
    /**
     * Both calls report their result as an Outcome holding a Boolean.
     */
    suspend fun removeCard(paymentMethod: PaymentMethod): Outcome<Boolean>
    suspend fun setDefaultPaymentMethod(paymentMethod: PaymentMethod): Outcome<Boolean>
}
