package com.galrotro.android.json

import kotlinx.serialization.json.Json

@Suppress("ktlint:standard:property-naming")
public object GalroTroJson {
    /**
     * Created on first access, then reused; includes all contextual and polymorphic serializers.
     */
    public val serializer: Json by lazy {
        Json(builderAction = configJson())
    }

    // Only ignores unknown keys; no custom serializers module
    public val lightweightSerializer: Json by lazy {
        Json {
            ignoreUnknownKeys = true
        }
    }
}
