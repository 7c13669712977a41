package com.galrotro.android.payment.util

import androidx.annotation.StringRes
import com.galrotro.android.R
import com.galrotro.api.model.checkout.PaymentMethodCardType

/**
 * Display names of the payment card brands.
 */
object SdkCardUtils {

    // The brand's name; the generic "Card" for a missing type
    @JvmStatic
    @StringRes
    fun getCardTypeStringResource(cardType: PaymentMethodCardType?): Int = when (cardType) {
        PaymentMethodCardType.VISA -> R.string.payment_card_type_visa
        PaymentMethodCardType.MASTERCARD -> R.string.payment_card_type_mastercard
        PaymentMethodCardType.AMERICAN_EXPRESS -> R.string.payment_card_type_american_express
        PaymentMethodCardType.DISCOVER -> R.string.payment_card_type_discover
        null -> R.string.payment_card_type_card
    }
}
