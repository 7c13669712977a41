/*
 * Holds the two promotion-date formatters. The device factory reads the default locale on each
 * create call and pins both formatters to IncentivePromotion.DEADLINE_ZONE, so shown days follow
 * that zone rather than the device's zone.
 */
package com.galrotro.android.incentiveprogram.data.mapper

import android.text.format.DateFormat
import com.galrotro.android.incentiveprogram.core.model.IncentivePromotion
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

class PromotionDateFormatters(
    val endDate: DateTimeFormatter,
    val creditsExpiryDate: DateTimeFormatter,
) {
    interface Factory {
        fun create(): PromotionDateFormatters

        class DeviceImpl : Factory {
            override fun create(): PromotionDateFormatters {
                val locale = Locale.getDefault()
                val fixedZone = IncentivePromotion.DEADLINE_ZONE
                // The end date uses the locale's best month-and-day pattern, and the expiry date
                // uses the locale's medium date style.
                return PromotionDateFormatters(
                    DateTimeFormatter.ofPattern(
                        DateFormat.getBestDateTimePattern(locale, "MMMd"),
                        locale,
                    ).withZone(fixedZone),
                    DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                        .withZone(fixedZone),
                )
            }
        }
    }
}
