/*
 * Stores the Compose list state and coroutine scope on the fragment so a later reselect can scroll
 * the list.
 */
package com.galrotro.android.ui.fragments

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal fun setUpViewsListState(
  fragment: DiscoveryFragment,
  listState: LazyListState,
  scope: CoroutineScope,
) {

  fragment.lazyListState = listState
  fragment.composeCoroutineScope = scope

}
