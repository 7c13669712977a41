/*
 * Maps the sale mode strings used by the API to enum values and back.
 */
package com.galrotro.domain.common.model.event

import com.galrotro.api.contract.ApiEnum

enum class EventSaleMode(val apiName: String?) : ApiEnum<EventSaleMode> {

    BEST_AVAILABLE("best_available"),
    SEATED("seated"),
    UNKNOWN(null);

    companion object {
        /**
         * A null value matches UNKNOWN, whose apiName is null, and any unmatched string such as
         * "general" also falls back to UNKNOWN.
         */
        fun getEnumForValue(value: String?) =
            values().find { it.apiName == value } ?: UNKNOWN
    }

    override fun getApiValue(): String? = apiName
}
