package com.galrotro.android.payment

import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.vault.RxPaymentCardVault
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.request.ChangeDefaultPaymentMethodRequest
import com.galrotro.spreedly.model.GalroTroSpreedlyMetadadaData
import com.galrotro.spreedly.model.GalroTroSpreedlyMetadata

import io.reactivex.Completable
import io.reactivex.Single

class RxPaymentMethodsStoreImpl(
    private val coreGalroTroApi: CoreGalroTroApi,
    private val authController: AuthController,
    private val rxPaymentCardVault: RxPaymentCardVault,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val isInSandboxMode: () -> Boolean,
) : RxPaymentMethodsStore {
    override fun addPaymentMethod(card: Card): Single<PaymentMethod> {
        return vaultCard(card)
            .flatMap {
                // The flag is read once per emission, after vaulting, so the payment method and
                // the request always carry the same sandbox value.
                val isSandbox = isInSandboxMode()
                // This requires the injected api to be a GalroTroApiV2; any other implementation
                // throws ClassCastException here.
                val coreGalroTroApi = coreGalroTroApi as GalroTroApiV2
                it.sandbox = isSandbox
                coreGalroTroApi.apiService.addPaymentMethod(it, isSandbox)
            }
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
    }

    override fun setDefaultPaymentMethod(paymentMethod: PaymentMethod): Completable {
        val paymentMethodToken = paymentMethod.token
        // Read when this method is called, not on subscription, so a Completable kept and
        // subscribed later uses the earlier mode.
        val isSandbox = isInSandboxMode()
        val coreGalroTroApi = coreGalroTroApi as GalroTroApiV2
        val request = ChangeDefaultPaymentMethodRequest()
        request.paymentMethodToken = paymentMethodToken
        return coreGalroTroApi.apiService.setDefaultPaymentMethod(request, isSandbox)
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
    }

    override fun vaultCard(card: Card): Single<PaymentMethod> {
        return (authController as AuthControllerImpl).sgUserId().map {
            // A missing user id is sent as null in the metadata rather than failing the vaulting.
            val private = it.orNull()
            GalroTroSpreedlyMetadata(
                data = GalroTroSpreedlyMetadadaData(
                    "MTIwNzV8MTM3MjI2NTI5OA",
                    private,
                ),
            )
        }
            .flatMap {
                rxPaymentCardVault.vaultCard(card, it)
            }
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
    }
}
