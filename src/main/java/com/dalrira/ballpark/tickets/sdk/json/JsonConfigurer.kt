/*
 * Configures a kotlinx JsonBuilder to accept lenient syntax, unknown keys and coercible bad
 * values, and to encode defaults.
 */
package com.dalrira.ballpark.tickets.sdk.json

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurer : (JsonBuilder) -> Unit {

    override fun invoke(builder: JsonBuilder) {
        builder.apply {
            coerceInputValues = true
            encodeDefaults = true
            isLenient = true
            ignoreUnknownKeys = true
        }
    }
}
