package com.galrotro.android.incentiveprogram.data.api

import com.galrotro.domain.common.model.ApiEnum

/**
 * Icon shown beside one step of a promotion. Unknown icon values map to [UNKNOWN].
 */
enum class IncentivePromotionStepIconResponse(override val apiValue: String) : ApiEnum<IncentivePromotionStepIconResponse> {
    TICKET("ticket"),
    CALENDAR("calendar"),
    CREDIT("credit"),
    UNKNOWN("unknown"),
    ;

    companion object {
        fun getEnumForValue(value: String): IncentivePromotionStepIconResponse =
            entries.firstOrNull { it.apiValue == value } ?: UNKNOWN
    }
}
