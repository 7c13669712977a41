package com.galrotro.android.search.presentation

/**
 * The data and callbacks the search screen renders.
 */
data class SearchProps(
  val items: List<SearchItem>,
  val filter: SearchFilter,
  val query: String?,
  val contentState: SearchContentState,
  val transientError: SearchTransientError?,
  val onQueryChanged: (String) -> Unit,
  val onRunSearch: (String) -> Unit,
  val onQueryCleared: () -> Unit,
  val onItemClick: (SearchItem) -> Unit,
  val onTrackChanged: (SearchItem) -> Unit,
  val onDeleteRecent: (String) -> Unit,
  val onRetry: () -> Unit,
  val onScreenResumed: () -> Unit,
)
