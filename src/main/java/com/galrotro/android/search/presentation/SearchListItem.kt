package com.galrotro.android.search.presentation

import com.galrotro.android.search.core.model.SearchResultProps

/**
 * A single row of content to show in the search results list.
 */
sealed interface SearchListItem {

    /** All the per-row rendering information for a single search result. */
    data class Result(
        val result: SearchResultProps,
        val imageKind: SearchItemImageKind,
        val isCircleImage: Boolean,
        val showDefaultImageBackground: Boolean,
        val tintDefaultImage: Boolean,
        val isTracking: Boolean,
        val isTrackingEnabled: Boolean,
        val isRecent: Boolean,
        /**
         * Stable identity for this row within the list.
         */
        val key: String,
    ) : SearchListItem

    /** Small header above a group of related [Result] rows. */
    data class Header(
        val section: SearchSection,
        /**
         * Stable identity for this section header within the list.
         */
        val key: String,
    ) : SearchListItem

    /** Visual divider between header groups. */
    data class Divider(
        /**
         * Stable identity for this divider within the list.
         */
        val key: String,
    ) : SearchListItem
}
