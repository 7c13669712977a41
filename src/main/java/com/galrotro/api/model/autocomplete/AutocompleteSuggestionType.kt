package com.galrotro.api.model.autocomplete

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The kind of suggestion list shown before the user types a query.
 */
@Serializable
enum class AutocompleteSuggestionType {
    @SerialName("popular")
    POPULAR,

    @SerialName("events_by_my_performers")
    EVENTS_BY_MY_PERFORMERS,

    @SerialName("just_announced_by_my_performers")
    JUST_ANNOUNCED_BY_MY_PERFORMERS,
}
