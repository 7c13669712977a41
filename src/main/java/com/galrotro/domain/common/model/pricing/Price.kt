/*
 * Holds a decimal amount together with its currency code, unvalidated.
 */
package com.galrotro.domain.common.model.pricing

import java.math.BigDecimal

data class Price(
    val value: BigDecimal,
    val currencyCode: String,
)
