/*
 * Enumerates attribute keys by their API strings and hands getEnumForValue to a custom serializer,
 * so decoding goes through that lookup rather than entry names.
 */
package com.galrotro.domain.common.model.sales

import com.galrotro.domain.common.model.ApiEnum
import com.galrotro.domain.common.model.ApiEnumSerializer
import kotlinx.serialization.Serializable

@Serializable(with = AttributeKey.Companion.AttributeKeySerializer::class)
enum class AttributeKey(override val apiValue: String) : ApiEnum<AttributeKey> {
    VALUE("value"),
    LABEL("label"),
    ITEMS("items"),
    UNKNOWN("unknown"),
    ;

    companion object {
        /**
         * The match on apiValue is exact and case-sensitive, so null, "Value" or any unlisted
         * string yields UNKNOWN.
         */
        fun getEnumForValue(apiName: String?): AttributeKey = AttributeKey.entries.firstOrNull { it.apiValue == apiName } ?: UNKNOWN

        /**
         * Serial names of the entries, as compile-time constants.
         */
        object SerialNames {
            /**
             * These must stay equal to the apiValue strings above.
             */
            const val VALUE = "value"
            const val LABEL = "label"
            const val ITEMS = "items"
            const val UNKNOWN = "unknown"
        }

        object AttributeKeySerializer : ApiEnumSerializer<AttributeKey>(AttributeKey::getEnumForValue, AttributeKey::class)
    }
}
