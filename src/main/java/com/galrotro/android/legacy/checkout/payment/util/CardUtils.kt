package com.galrotro.android.legacy.checkout.payment.util

import androidx.annotation.StringRes
import com.galrotro.android.R
import com.galrotro.api.model.checkout.PaymentMethodCardType

/**
 * Declares no members, so instances carry no state.
 */
class CardUtils {
    companion object {
        /**
         * The name the card's brand gives its security code: CVC on Mastercard, CID on American
         * Express and Discover, CVV on Visa and any other card.
         */
        @JvmStatic
        @StringRes
        fun getVerificationCodeNameStringResource(cardType: PaymentMethodCardType?): Int = when (cardType) {
            PaymentMethodCardType.MASTERCARD -> R.string.pcv__verification_name_cvc
            PaymentMethodCardType.AMERICAN_EXPRESS, PaymentMethodCardType.DISCOVER -> R.string.card_verification_name_cid
            else -> R.string.pcv__verification_name_cvv
        }
    }
}
