/*
 * Models the hybrid-maps experiment as a serializable sealed type whose serial name, "off" or
 * "on", selects the case; "on" also carries denied map config IDs.
 */
package com.galrotro.experimentation.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed interface EppoHybridMapsVariant : EppoVariant {
    @Serializable
    @SerialName("off")
    public data object Off : EppoHybridMapsVariant

    /**
     * The list has no default, so an "on" payload lacking deniedMapConfigIDs fails to decode.
     */
    @Serializable
    @SerialName("on")
    public data class On(
        @SerialName("deniedMapConfigIDs") val deniedMapConfigIds: List<String>,
    ) : EppoHybridMapsVariant
}
