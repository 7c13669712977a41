package com.galrotro.android.search.presentation

import com.galrotro.android.search.core.model.SearchResultProps

/**
 * The data and callbacks the search screen renders.
 */
data class SearchProps(
  val items: List<SearchListItem>,
  val filter: SearchFilter,
  val query: String?,
  val contentState: SearchContentState,
  val transientError: SearchTransientError?,
  val onQueryChanged: (String) -> Unit,
  val onRunSearch: (String) -> Unit,
  val onQueryCleared: () -> Unit,
  val onItemClick: (SearchResultProps) -> Unit,
  val onTrackChanged: (SearchResultProps) -> Unit,
  val onDeleteRecent: (SearchResultProps) -> Unit,
  val onRetry: () -> Unit,
  val onScreenResumed: () -> Unit,
)
