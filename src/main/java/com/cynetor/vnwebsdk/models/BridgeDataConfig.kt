/*
 * Serializable bridge message with an optional method and a map of raw JSON values, both
 * defaulting to empty.
 */
package com.cynetor.vnwebsdk.models

import com.cynetor.vnwebsdk.types.BridgeDataMethod
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class BridgeDataConfig(
    var method: BridgeDataMethod? = null,
    var data: Map<String, JsonElement> = emptyMap()
)
