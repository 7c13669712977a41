/*
 * Animates the list to the item one past the first missing index.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.lazy.LazyListState

/**
 * missingIndices must be non-empty, because first() throws on an empty set.
 */
internal suspend fun scrollToFirstMissingIndex(listState: LazyListState, missingIndices: Set<Int>) {
  listState.animateScrollToItem(missingIndices.first() + 1)
}
