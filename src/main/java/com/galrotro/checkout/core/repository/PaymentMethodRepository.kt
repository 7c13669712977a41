package com.galrotro.checkout.core.repository

import arrow.core.Either
import com.galrotro.api.model.checkout.PaymentMethod

interface PaymentMethodRepository {
    suspend fun fetchCardsFromRemote(): Either<PaymentMethodErrorMessaging, List<PaymentMethod>>
    /**
     * Both calls report their result as an Either holding Unit.
     */
    suspend fun removeCard(paymentMethod: PaymentMethod): Either<PaymentMethodErrorMessaging, Unit>
    suspend fun setDefaultPaymentMethod(paymentMethod: PaymentMethod): Either<PaymentMethodErrorMessaging, Unit>
}
