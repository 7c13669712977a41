package com.galrotro.formatting.number.compose

import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.android.utilities.CurrencyFormattingExternalSyntheticLambda0
import com.galrotro.android.utilities.CurrencyFormattingExternalSyntheticLambda2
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
        // Any classId other than 0 or 1 takes the last branch, so an unknown id still yields a
        // formatter rather than failing.
        when (this.classId) {
            0 -> {
                // The default locale is read on every invoke, so a later locale change takes
                // effect on the next call.
                val locale = Locale.getDefault()
                return PriceVisualTransformation(CurrencyFormattingExternalSyntheticLambda2(0, locale), this.code)
            }
            // Unlike the other branches, this one takes no locale.
            1 -> {
                return CurrencyFormatting.newNoDecimalCurrencyFormatter(this.code)
            }
            else -> {
                val locale2 = Locale.getDefault()
                return CurrencyFormattingExternalSyntheticLambda0(CurrencyFormatting.createCurrencyFormatter(2, this.code, locale2), 1)
            }
        }
    }
}
