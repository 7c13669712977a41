/*
 * Kinds of autocomplete entry; AutocompleteVenueDTO passes VENUE to its base type.
 */
package com.galrotro.android.db.history

enum class ResultType {
    PERFORMER,
    PASS,
    EVENT,
    VENUE,
    LIST,
    SUGGESTION,
    DEFAULT
}
