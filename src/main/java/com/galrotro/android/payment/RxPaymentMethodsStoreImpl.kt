/*
 * Manages a user's stored payment methods by wrapping calls to the GalroTroApiV2 service in RxJava
 * streams, passing the sandbox flag from isInSandboxMode with each request. Adding a card runs in
 * two stages: vaultCard builds metadata from the auth user's sgUserId and sends the card to the
 * vault, then the vaulted PaymentMethod is posted to the API. list feeds both getPaymentMethods
 * and upgradeToRecoupment. Each network stream subscribes on the api scheduler and delivers on
 * main.
 */
package com.galrotro.android.payment

import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.checkout.Card
import com.galrotro.android.payment.vault.RxPaymentCardVault
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.request.ChangeDefaultPaymentMethodRequest
import com.galrotro.api.model.response.PaymentMethodsResponse
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.spreedly.model.GalroTroSpreedlyMetadadaData
import com.galrotro.spreedly.model.GalroTroSpreedlyMetadata

import io.reactivex.Completable
import io.reactivex.Single

/**
 * isInSandboxMode is a function, so each call reads the current flag.
 */
class RxPaymentMethodsStoreImpl(
    internal val coreGalroTroApi: CoreGalroTroApi,
    private val authController: AuthController,
    private val rxPaymentCardVault: RxPaymentCardVault,
    internal val rxSchedulerFactory: RxSchedulerFactory2,
    internal val isInSandboxMode: () -> Boolean,
) : RxPaymentMethodsStore {
    override fun addPaymentMethod(card: Card): Single<PaymentMethod> {
        return vaultCard(card)
            .flatMap {
                // The flag is read only once the vaulted method arrives, and the same value is set
                // on the method and passed with the request, so the two agree.
                val isSandbox = isInSandboxMode()
                // This requires the injected api to be a GalroTroApiV2; any other implementation
                // throws ClassCastException here.
                val coreGalroTroApi = coreGalroTroApi as GalroTroApiV2
                it.sandbox = isSandbox
                // A response without a paymentMethod fails the Single with
                // IllegalArgumentException.
                coreGalroTroApi.apiService.addPaymentMethod(it, isSandbox)
                    .map { response -> requireNotNull(response.paymentMethod) { "No payment method in the response" } }
            }
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
    }

    override fun setDefaultPaymentMethod(paymentMethod: PaymentMethod): Completable {
        val paymentMethodToken = paymentMethod.token
        // Unlike addPaymentMethod, the flag is read when this method is called, not when the
        // Completable is subscribed.
        val isSandbox = isInSandboxMode()
        val coreGalroTroApi = coreGalroTroApi as GalroTroApiV2
        val request = ChangeDefaultPaymentMethodRequest()
        request.paymentMethodToken = paymentMethodToken
        return coreGalroTroApi.apiService.setDefaultPaymentMethod(request, isSandbox)
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
    }

    override fun vaultCard(card: Card): Single<PaymentMethod> {
        // This requires authController to be an AuthControllerImpl. sgUserId emits an Option, and
        // orNull turns None into null for the second metadata field.
        return (authController as AuthControllerImpl).sgUserId().map {
            val private = it.orNull()
            GalroTroSpreedlyMetadata(
                data = GalroTroSpreedlyMetadadaData(
                    "MTIwNzV8MTM3MjI2NTI5OA",
                    private,
                ),
            )
        }
            .flatMap {
                // The PaymentMethod returned by the vault becomes this Single's result.
                rxPaymentCardVault.vaultCard(card, it)
            }
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
    }

    /**
     * A null paymentMethods list in the response is emitted as an empty list.
     */
    override fun list(): Single<List<PaymentMethod>> =
        (coreGalroTroApi as GalroTroApiV2).apiService.paymentMethods(isInSandboxMode())
            .map { response -> response.paymentMethods.orEmpty() }
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())

    /**
     * With no auth user, None is emitted without any network call.
     */
    override fun getPaymentMethods(authUser: Option<AuthUser>): Single<Option<List<PaymentMethod>>> =
        when (authUser) {
            is None -> Single.just(None)
            is Some -> list().map { Option.just(it) }
        }

    override fun delete(paymentMethod: PaymentMethod): Completable =
        (coreGalroTroApi as GalroTroApiV2).apiService.deletePaymentMethod(paymentMethod.token, isInSandboxMode())
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())

    /**
     * A null payment method upgrades the user's default one. The token travels in the path, so the
     * body carries nothing else.
     */
    override fun upgradeToRecoupment(paymentMethod: PaymentMethod?): Single<PaymentMethodsResponse> {
        // requireNotNull runs when this method is called, so a missing token throws here rather
        // than erroring the returned Single.
        val token: Single<String> = if (paymentMethod != null) {
            Single.just(requireNotNull(paymentMethod.token) { "Payment method has no token" })
        } else {
            // The first method flagged isDefault supplies the token. For example, with [A (not
            // default), B (default, token "t2")] the token is "t2". If none is default, the Single
            // errors.
            list().map { methods ->
                requireNotNull(methods.firstOrNull { it.isDefault }?.token) { "No default payment method" }
            }
        }
        // flatMap waits for the token, so the upgrade request is sent only after any list lookup
        // completes.
        return token
            .flatMap { (coreGalroTroApi as GalroTroApiV2).apiService.upgradeToRecoupment(it, emptyMap(), isInSandboxMode()) }
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
    }
}
