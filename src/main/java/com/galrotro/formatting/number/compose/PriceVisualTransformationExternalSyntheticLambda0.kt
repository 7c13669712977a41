/*
 * Returns one of three currency formatting values for a fixed currency code on each call, chosen
 * by the integer given at construction; the result is typed Any, so callers must cast it.
 */
package com.galrotro.formatting.number.compose

import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.core.CurrencyCode

import java.util.Locale

/**
 * Builds a currency formatting value for [code]; [classId] selects which one [invoke] returns.
 */
class PriceVisualTransformationExternalSyntheticLambda0(
    @JvmField val code: CurrencyCode,
    i: Int,
) : () -> Any {
    @JvmField
    val classId: Int = i

    override fun invoke(): Any {
        when (this.classId) {
            0 -> {
                val locale = Locale.getDefault()
                // The lambda formats with the code it is passed, not this.code.
                return PriceVisualTransformation(
                    { number: Number, code: CurrencyCode ->
                        CurrencyFormatting.createCurrencyFormatter(0, code, locale).format(number)
                    },
                    this.code,
                )
            }
            1 -> {
                return CurrencyFormatting.newNoDecimalCurrencyFormatter(this.code)
            }
            else -> {
                // Any classId other than 0 or 1 lands here; the returned function reuses one
                // formatter.
                val locale = Locale.getDefault()
                val formatter = CurrencyFormatting.createCurrencyFormatter(2, this.code, locale)
                return { number: Number -> formatter.format(number) }
            }
        }
    }
}
