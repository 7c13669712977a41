package com.galrotro.android.playstoreprompt

import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.domain.common.model.promo.PromoCode

/**
 * The bonus as the header strings show it: a dollar discount as whole currency ("$10"), any
 * other as a whole number for the percentage strings ("15"); empty without a discount.
 */
fun AuthUser.ReferralBonus.getReferralAmount(): String {
    val amount = discount ?: return ""
    return if (discountType == PromoCode.Companion.DiscountType.DOLLAR) {
        CurrencyFormatting.getNoDecimalCurrencyFormat().format(amount)
    } else {
        String.format("%.0f", amount)
    }
}
