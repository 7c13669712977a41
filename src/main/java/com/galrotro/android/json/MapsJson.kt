package com.galrotro.android.json

import kotlinx.serialization.json.Json

abstract class MapsJson {
    companion object {
        // Built on top of the shared GalroTro serializer configuration
        val serializer: Json by lazy {
            // This copies the shared configuration unchanged and builds it lazily on first access.
            Json(GalroTroJson.serializer) {
            }
        }
    }
}
