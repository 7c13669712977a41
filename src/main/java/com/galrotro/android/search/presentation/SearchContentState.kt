package com.galrotro.android.search.presentation

/**
 * What the search screen's content area shows: the result list, the network error state or the
 * generic error state (both with retry).
 */
enum class SearchContentState {
    CONTENT,
    ERROR_NETWORK,
    ERROR_GENERIC,
}
