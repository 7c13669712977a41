/*
 * Maps the API's previously-paid-price setting, sent as one of three lowercase strings, onto an
 * enum; the companion serializer decodes through getEnumForValue, so unrecognised strings become
 * OPTIONAL.
 */
package com.galrotro.domain.common.model.sales

import com.galrotro.domain.common.model.ApiEnum
import com.galrotro.domain.common.model.ApiEnumSerializer
import kotlinx.serialization.Serializable

@Suppress("ktlint:standard:enum-entry-name-case")
@Serializable(with = PreviouslyPaidPriceCollection.Companion.PreviouslyPaidPriceCollectionSerializer::class)
enum class PreviouslyPaidPriceCollection(override val apiValue: String) : ApiEnum<PreviouslyPaidPriceCollection> {
    NONE(
        apiValue = SerialNames.NONE,
    ),
    OPTIONAL(
        apiValue = SerialNames.OPTIONAL,
    ),
    REQUIRED(
        apiValue = SerialNames.REQUIRED,
    ),
    ;

    companion object {
        @Suppress("ktlint:standard:property-naming")
        object SerialNames {
            const val NONE = "none"
            const val OPTIONAL = "optional"
            const val REQUIRED = "required"
        }

        /**
         * Matches apiValue exactly and case-sensitively, so "Required" or an empty string finds no
         * entry and returns OPTIONAL instead of failing.
         */
        fun getEnumForValue(apiName: String): PreviouslyPaidPriceCollection {
            return entries.firstOrNull {
                it.apiValue == apiName
            } ?: OPTIONAL
        }

        /**
         * Passes getEnumForValue as the decoding lambda together with the class, and the enum's
         * Serializable annotation names this object.
         */
        object PreviouslyPaidPriceCollectionSerializer :
            ApiEnumSerializer<PreviouslyPaidPriceCollection>(
                { getEnumForValue(it) },
                PreviouslyPaidPriceCollection::class,
            )
    }
}
