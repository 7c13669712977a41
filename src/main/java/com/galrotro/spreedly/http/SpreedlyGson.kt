/*
 * Holds one lazily built JSON configuration that ignores unknown keys, accepts lenient input and
 * leaves null values out.
 */
package com.galrotro.spreedly.http

import kotlinx.serialization.json.Json

internal object SpreedlyGson {
    val json by lazy {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            explicitNulls = false
        }
    }
}
