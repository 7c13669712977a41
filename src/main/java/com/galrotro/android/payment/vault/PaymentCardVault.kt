package com.galrotro.android.payment.vault

import com.galrotro.android.checkout.Card
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.spreedly.model.GalroTroSpreedlyMetadata

/**
 * Used to vault a credit card with a remote service.
 */
interface PaymentCardVault {

    /**
     * @throws PaymentVaultException If the card cannot be vaulted
     */
    fun add(card: Card, metadata: GalroTroSpreedlyMetadata): PaymentMethod?

    /**
     * Caches the verification value again for the vaulted payment method named by the token.
     *
     * @throws PaymentVaultException If the card cannot be recached
     */
    fun recache(paymentMethodToken: String?, verificationValue: String?): PaymentMethod?
}
