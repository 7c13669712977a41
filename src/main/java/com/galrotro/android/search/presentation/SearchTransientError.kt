package com.galrotro.android.search.presentation

/**
 * An error shown over the current content without replacing it.
 */
enum class SearchTransientError {
    /** The server answered HTTP 429; a banner offers to retry. */
    RATE_LIMITED,
}
