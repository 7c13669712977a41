/*
 * Lists the recognised currencies, each with a canonical code and lowercase alternates, plus
 * UNSUPPORTED with no code, which stands in for anything else; JSON goes through
 * CurrencyCodeSerializer.
 */
package com.galrotro.domain.common.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable(with = CurrencyCodeSerializer::class)
enum class CurrencyCode(
    val code: String?,
    internal val alternates: List<String>,
) : Parcelable {
    USD(
        code = "USD",
        alternates = listOf("usd"),
    ),
    CAD(
        code = "CAD",
        alternates = listOf("cad"),
    ),
    UNSUPPORTED(
        code = null,
        alternates = listOf(),
    ),
    ;

    companion object {
        /**
         * Tries an exact canonical match first, then the alternates, so "cad" gives CAD, while
         * "eur" or "Usd" match neither and give UNSUPPORTED.
         */
        fun fromCode(code: String): CurrencyCode {
            return CurrencyCode.entries.firstOrNull { it.code == code }
                ?: CurrencyCode.entries.firstOrNull { it.alternates.contains(code) }
                ?: UNSUPPORTED
        }
    }
}
