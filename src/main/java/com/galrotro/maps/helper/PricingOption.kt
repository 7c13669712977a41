/*
 * Pricing modes, each with a lowercase serialized name string.
 */
package com.galrotro.maps.helper

enum class PricingOption(val serializedName: String) {
    BASE(serializedName = "base"),
    AIP(serializedName = "aip"),
    ;

    companion object
}
