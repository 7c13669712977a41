/*
 * Maps split-type strings from the API to enum constants, turning unrecognised or null strings
 * into UNKNOWN, and registers a custom serializer built from that lookup.
 */
package com.galrotro.domain.common.model.sales

import com.galrotro.domain.common.model.ApiEnum
import com.galrotro.domain.common.model.ApiEnumSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SplitOptionType.Companion.SplitOptionTypeSerializer::class)
enum class SplitOptionType(override val apiValue: String) :
    ApiEnum<SplitOptionType> {
    ALL_BUT_ONE(SerialNames.ALL_BUT_ONE),
    ANY(SerialNames.ANY),
    ALL_ONLY(SerialNames.ALL_ONLY),
    EVEN_ONLY(SerialNames.EVEN_ONLY),
    UNKNOWN(SerialNames.UNKNOWN);

    companion object {
        /**
         * Scans all constants for an exact apiValue match; for example, "ANY" in the wrong case or
         * null both give UNKNOWN.
         */
        fun getEnumForValue(apiName: String?): SplitOptionType {
            return values().find {
                it.apiValue == apiName
            } ?: UNKNOWN
        }

        private object SerialNames {
            const val ALL_BUT_ONE = "all_but_one"
            const val ANY = "any"
            const val ALL_ONLY = "all_only"
            const val EVEN_ONLY = "even_only"
            const val UNKNOWN = "unknown"
        }

        /**
         * Supplies getEnumForValue and the enum class to ApiEnumSerializer; the annotation on the
         * enum makes this its serializer.
         */
        object SplitOptionTypeSerializer : ApiEnumSerializer<SplitOptionType>(
            SplitOptionType.Companion::getEnumForValue,
            SplitOptionType::class
        )
    }
}
