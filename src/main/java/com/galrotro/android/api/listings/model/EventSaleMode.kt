/*
 * Event sale modes, each with an API name; serialization uses the constant names, not apiName.
 */
package com.galrotro.android.api.listings.model

import kotlinx.serialization.Serializable

@Serializable
enum class EventSaleMode(val apiName: String?) {
    BEST_AVAILABLE("best_available"),
    HYBRID_BEST_AVAILABLE("hybrid_best_available"),
    SEATED("seated"),
    /**
     * The only mode with no API name.
     */
    UNKNOWN(null),
    ;

    companion object {}
}
