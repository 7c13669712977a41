/*
 * Animates the lazy list back to its first item, index zero.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToTop(listState: LazyListState) {
  listState.animateScrollToItem(0)
}
