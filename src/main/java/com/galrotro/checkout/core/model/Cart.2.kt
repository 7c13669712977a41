package com.galrotro.checkout.core.model

import java.math.BigDecimal

/**
 * Null when no Total line item exists; the first Total wins.
 */
val Cart.totalPrice: BigDecimal?
    get() = lineItems
        .firstOrNull { it is CartDisplayLineItem.Total }
        ?.amountTotal
