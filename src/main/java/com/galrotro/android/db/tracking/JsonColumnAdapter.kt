package com.galrotro.android.db.tracking

import com.galrotro.android.json.GalroTroJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class JsonColumnAdapter<T : Any>(
    val token: Class<*>
) {

    /**
     * Created once on first use and copies its settings from GalroTroJson.serializer.
     */
    private val serializer: Json by lazy {
        // Derived from the shared app configuration
        Json(GalroTroJson.serializer) {
        }
    }
    private val kserializer: KSerializer<Any> by lazy {
        // Looked up from token at runtime, so a token with no serializer throws on first use.
        serializer.serializersModule.serializer(token)
    }

    @Suppress("UNCHECKED_CAST")
    fun decode(databaseValue: String): T {
        return serializer.decodeFromString(kserializer, databaseValue) as T
    }

    fun encode(value: T): String {
        return serializer.encodeToString(kserializer, value)
    }
}
