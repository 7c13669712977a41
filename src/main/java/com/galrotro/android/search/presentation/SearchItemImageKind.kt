package com.galrotro.android.search.presentation

/**
 * Which placeholder image a search result row shows when the result has no image of its own.
 * The last three are the suggestion rows (events by my performers, just announced, popular).
 */
enum class SearchItemImageKind {
    EVENT,
    CATEGORY,
    PERFORMER,
    VENUE,
    ARTIST,
    ANNOUNCED,
    HOT,
}
