package com.galrotro.android.payment

import arrow.core.Option
import com.galrotro.android.checkout.Card
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.PaymentMethodsResponse
import com.galrotro.domain.common.model.user.AuthUser
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The user's stored payment methods, read and changed through the API.
 */
interface RxPaymentMethodsStore {
    fun addPaymentMethod(card: Card): Single<PaymentMethod>

    fun setDefaultPaymentMethod(paymentMethod: PaymentMethod): Completable

    fun vaultCard(card: Card): Single<PaymentMethod>

    fun list(): Single<List<PaymentMethod>>

    /**
     * None without a signed-in user, else the user's payment methods.
     */
    fun getPaymentMethods(authUser: Option<AuthUser>): Single<Option<List<PaymentMethod>>>

    fun delete(paymentMethod: PaymentMethod): Completable

    fun upgradeToRecoupment(paymentMethod: PaymentMethod?): Single<PaymentMethodsResponse>
}
