package com.galrotro.android.payment.vault

import com.galrotro.android.checkout.Card
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.spreedly.model.GalroTroSpreedlyMetadata
import io.reactivex.Single

/**
 * Wraps another PaymentCardVault, exposed to Java as a plain field.
 */
class RxPaymentCardVault(@JvmField val vaultDelegate: PaymentCardVault) {

    /**
     * Runs the blocking vault call on subscription; its [PaymentVaultException] becomes the error,
     * and so does a vault that returns no payment method.
     */
    fun vaultCard(card: Card, metadata: GalroTroSpreedlyMetadata): Single<PaymentMethod> =
        Single.fromCallable { requireNotNull(vaultDelegate.add(card, metadata)) { "The vault returned no payment method" } }

    /**
     * Runs the blocking recache of a saved card with its new verification value on subscription;
     * its [PaymentVaultException] becomes the error, and so does a recache that returns no payment
     * method.
     */
    fun recacheCard(paymentMethodToken: String?, verificationValue: String?): Single<PaymentMethod> =
        Single.fromCallable { requireNotNull(vaultDelegate.recache(paymentMethodToken, verificationValue)) { "The vault returned no payment method" } }
}
