package com.galrotro.android.lottery.mvrx

import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.core.CurrencyValue
import java.util.Date

/**
 * The amount in its currency with [fractionDigits] digits after the point, e.g. "$500" with 0;
 * null when the amount has no value.
 */
internal fun CurrencyValue.displayValue(fractionDigits: Int): String? =
    value?.let { CurrencyFormatting.createCurrencyFormatter(fractionDigits, currencyCode).format(it) }

/**
 * Whether this instant lies from [dateNow] up to [durationMs] after it.
 */
internal fun Date.isWithin(dateNow: Date, durationMs: Long): Boolean = (time - dateNow.time) in 0..durationMs
