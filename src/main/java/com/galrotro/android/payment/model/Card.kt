package com.galrotro.android.payment.model

import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.spreedly.model.SpreedlyCardType

/**
 * Card helpers shared by the vaulting code.
 */
object Card {
    /**
     * The Spreedly card type for [cardType]; a null card type stays null.
     */
    @JvmStatic
    fun getSpreedlyCardType(cardType: PaymentMethodCardType?): SpreedlyCardType? = when (cardType) {
        PaymentMethodCardType.MASTERCARD -> SpreedlyCardType.MASTERCARD
        PaymentMethodCardType.VISA -> SpreedlyCardType.VISA
        PaymentMethodCardType.AMERICAN_EXPRESS -> SpreedlyCardType.AMEX
        PaymentMethodCardType.DISCOVER -> SpreedlyCardType.DISCOVER
        null -> null
    }
}
