package com.galrotro.android.search.presentation

/**
 * Which kind of result the search is narrowed to. The order follows the fragment's "Filter"
 * argument: 0 (or absent) searches everything, 1 events, 2 performers, 3 venues.
 */
enum class SearchFilter {
    ALL,
    EVENTS,
    PERFORMERS,
    VENUES,
}
