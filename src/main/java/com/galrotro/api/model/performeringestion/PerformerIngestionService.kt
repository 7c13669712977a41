/*
 * Lists the performer ingestion services, each with a name for logs and the string the API uses;
 * UNKNOWN has no API string.
 */
package com.galrotro.api.model.performeringestion

import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = PerformerIngestionServiceSerializer::class)
enum class PerformerIngestionService(
    val logName: String,
    override val apiValue: String?
) : NullableApiEnum<PerformerIngestionService> {

    SPOTIFY(logName = "Spotify", apiValue = "spotify"),
    ITUNES(logName = "iTunes", apiValue = "itunes"),
    UNKNOWN(logName = "Unknown", apiValue = null);

    companion object {
        /**
         * The match is exact and case-sensitive, so "Spotify" or any unlisted string returns
         * UNKNOWN instead of failing.
         */
        fun fromApiValue(apiValue: String): PerformerIngestionService {
            return values()
                .firstOrNull { value -> value.apiValue == apiValue }
                ?: UNKNOWN
        }
    }
}
