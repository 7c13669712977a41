/*
 * Models the search list's rows as a closed set of headers, results and dividers, so a when over
 * the rows can be exhaustive.
 */
package com.galrotro.android.search.view.autocomplete

import com.galrotro.android.search.core.model.SearchResultProps
import com.galrotro.android.search.presentation.SearchItemImageKind

/**
 * Represents any item that can appear in the search result list.
 */
sealed interface SearchListItem {

    /**
     * Every variant takes its key from the caller, so keeping keys unique rests with whoever
     * builds the list.
     */
    val key: String

    data class Header(
        val title: String,
        override val key: String
    ) : SearchListItem

    data class Result(
        val result: SearchResultProps,
        val imageKind: SearchItemImageKind,
        val isCircleImage: Boolean,
        val showDefaultImageBackground: Boolean,
        val tintDefaultImage: Boolean,
        val isTracking: Boolean,
        val isTrackingEnabled: Boolean,
        val isRecent: Boolean,
        override val key: String
    ) : SearchListItem

    /**
     * Carries only its key, since a divider has no content.
     */
    data class Divider(
        override val key: String
    ) : SearchListItem
}
