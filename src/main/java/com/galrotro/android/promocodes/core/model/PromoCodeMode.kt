package com.galrotro.android.promocodes.core.model

/**
 * How a promo code deep link is handled, read from its "mode" query parameter. AutoApply codes are
 * kept and applied on the discovery screen; any other link opens the promo code screen.
 */
enum class PromoCodeMode(val queryParam: String) {
    Manual("manual"),
    AutoApply("auto_apply");

    companion object {
        /**
         * A missing or unknown value reads as Manual.
         */
        fun fromQueryParam(value: String?): PromoCodeMode =
            entries.firstOrNull { it.queryParam.equals(value, ignoreCase = true) } ?: Manual
    }
}
