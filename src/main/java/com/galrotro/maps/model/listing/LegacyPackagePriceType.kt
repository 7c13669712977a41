/*
 * Price types of a package, serialized by kotlinx.serialization under the names given, such as
 * VIP-NON-SGO for VIP_NON_SGO.
 */
package com.galrotro.maps.model.listing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class LegacyPackagePriceType {
        @SerialName("VIP")
        VIP,

        @SerialName("VIP-NON-SGO")
        VIP_NON_SGO,

        @SerialName("Bundle")
        BUNDLE,

        @SerialName("Prime")
        PRIME
    }
