/*
 * Converts a decoded API discount into the domain PromoCode, copying its fields and translating
 * the discount type enum.
 */
package com.galrotro.checkout.data.api.model

import com.galrotro.domain.common.model.promo.PromoCode

/**
 * Arguments are positional, so their order must match the PromoCode constructor, and the fifth is
 * always null.
 */
fun ApiCartDiscountOut.toPromoCode(): PromoCode = PromoCode(
    id,
    label,
    description,
    descriptionWhyNotUsable,
    null,
    when (discountType) {
        // The when is an expression, so adding a constant to ApiCartDiscountType breaks
        // compilation until it is mapped here.
        ApiCartDiscountType.DOLLAR -> PromoCode.Companion.DiscountType.DOLLAR
        ApiCartDiscountType.PERCENT -> PromoCode.Companion.DiscountType.PERCENT
    },
    discount,
    expiration,
    usableInThisContext,
)
