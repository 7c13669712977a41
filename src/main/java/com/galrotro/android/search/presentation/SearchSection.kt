package com.galrotro.android.search.presentation

/**
 * The groups of the search result list, in the order they are shown.
 */
enum class SearchSection {
    TOP,
    PERFORMERS,
    EVENTS,
    VENUES,
    LISTS,
    RECENTS,
    SUGGESTIONS,
}
