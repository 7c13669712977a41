/*
 * Pricing options, each tied to its serialized string.
 */
package com.galrotro.domain.common.model.pricing

enum class PricingOption(val serializedName: String) {
    BASE("base"),
    AIP("aip"),
    ;

    companion object {

        /**
         * Exact, case-sensitive reverse lookup; any unrecognized string returns null.
         */
        fun fromSerializedName(serializedName: String): PricingOption? {
            return when (serializedName) {
                "base" -> BASE
                "aip" -> AIP
                else -> null
            }
        }
    }
}
