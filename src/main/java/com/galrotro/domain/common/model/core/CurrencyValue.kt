/*
 * Pairs an optional decimal amount with a currency code, parcelable on Android and serializable
 * with kotlinx.serialization.
 */
package com.galrotro.domain.common.model.core

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The amount needs a BigDecimal serializer registered contextually, and a missing currency_code
 * defaults to USD.
 */
@Parcelize
@Serializable
data class CurrencyValue(
    @Contextual val value: BigDecimal?,
    @SerialName("currency_code")
    @Serializable(with = CurrencyCodeSerializer::class)
    val currencyCode: CurrencyCode = CurrencyCode.USD,
) : Parcelable
