/*
 * Event sale modes keyed by their API string, with UNKNOWN, whose key is null, as the fallback.
 */
package com.galrotro.domain.common.model.event

import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = LegacyEventSaleModeSerializer::class)
enum class LegacyEventSaleMode(
    override val apiValue: String?,
) : NullableApiEnum<LegacyEventSaleMode> {
    BEST_AVAILABLE("best_available"),
    HYBRID_BEST_AVAILABLE("hybrid_best_available"),
    SEATED("seated"),
    UNKNOWN(null),
    ;

    companion object {
        fun getEnumForValue(apiValue: String?): LegacyEventSaleMode {
            // A null input matches UNKNOWN's null key directly, and any unlisted string finds no
            // match, so it also falls back to UNKNOWN.
            return values().firstOrNull { it.apiValue == apiValue } ?: UNKNOWN
        }
    }
}
