/*
 * Wraps the Rx payment-methods vault in suspend functions that return Either, so callers get
 * either a value or an error message instead of a thrown exception. Each operation awaits the
 * vault's Rx result inside runCatching. foldWithPaymentMethodError then turns a success into Right
 * through a mapping function. Any thrown failure becomes Left, carrying the message that the API
 * failure mapper derives from it.
 */
package com.galrotro.checkout.data.repository

import arrow.core.Either
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.checkout.core.repository.PaymentMethodErrorMessaging
import com.galrotro.checkout.core.repository.PaymentMethodRepository
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import kotlinx.coroutines.rx2.await

public class PaymentMethodRepositoryImpl(
    val vault: RxPaymentMethodsStore,
    val galroTroApiFailureMapper: GalroTroApiFailureMapper,
) : PaymentMethodRepository {
    override suspend fun fetchCardsFromRemote(): Either<PaymentMethodErrorMessaging, List<PaymentMethod>> {
        // The identity mapping passes the fetched list straight into Right.
        return runCatching { vault.list().await() }.foldWithPaymentMethodError { it }
    }

    override suspend fun removeCard(method: PaymentMethod): Either<PaymentMethodErrorMessaging, Unit> {
        return runCatching { vault.delete(method).await() }.foldWithPaymentMethodError { it }
    }

    override suspend fun setDefaultPaymentMethod(method: PaymentMethod): Either<PaymentMethodErrorMessaging, Unit> {
        return runCatching { vault.setDefaultPaymentMethod(method).await() }.foldWithPaymentMethodError { it }
    }

    public suspend fun setAsRecoupment(): Either<PaymentMethodErrorMessaging, Unit> {
        // null is passed to upgradeToRecoupment, and the empty lambda discards the awaited result
        // so Right holds Unit.
        return runCatching { vault.upgradeToRecoupment(null).await() }.foldWithPaymentMethodError {}
    }

    /**
     * As a member extension it can reach galroTroApiFailureMapper; only the mapper's message text
     * is kept in the Left, not the original throwable.
     */
    fun <T, R> Result<T>.foldWithPaymentMethodError(
        function: (T) -> R,
    ): Either<PaymentMethodErrorMessaging, R> {
        return fold(
            onSuccess = { it: T -> Either.Right(function(it)) },
            onFailure = {
                Either.Left(
                    PaymentMethodErrorMessaging(galroTroApiFailureMapper.mapFromThrowable(it).message)
                )
            },
        )
    }
}
