/*
 * Pulls the createdAt instant out of a UTF-8 JSON configuration payload.
 */
package com.galrotro.experimentation.data.helper

import java.time.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal abstract class EppoInitialConfiguration {

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * Any failure yields null instead of throwing, such as bytes that are not a JSON object, a
         * missing or non-primitive createdAt, or text that Instant.parse rejects.
         */
        fun createdAt(data: ByteArray): Instant? = data
            .runCatching {
                this.toString(Charsets.UTF_8)
                    .let { json.decodeFromString(JsonElement.serializer(), it) }
                    .jsonObject.getValue("createdAt")
                    .jsonPrimitive.content
                    .let(Instant::parse)
            }
            .getOrNull()
    }
}
