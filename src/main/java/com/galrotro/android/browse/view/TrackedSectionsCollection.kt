/*
 * Watches which list items are on screen and reports the tracked sections they belong to.
 * visibleTrackedSectionIds reads the current layout, snapshotFlow reruns it whenever that layout
 * changes, distinctUntilChanged drops repeated sets, and VisibleSectionsCollector passes on only
 * non-empty ones.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.galrotro.android.browse.presentation.list.Props
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

// Reports the ids of tracked sections whenever the set of visible ones changes.
internal suspend fun collectTrackedSections(listState: LazyListState, trackedSectionIdsByItemKey: Map<String, String>, props: Props.Content) {
  // Collecting a snapshotFlow does not end by itself, so this call suspends until its coroutine is
  // cancelled.
  return collectVisibleSections(visibleSectionsFlow(listState, trackedSectionIdsByItemKey).distinctUntilChanged(), props)
}

private suspend fun collectVisibleSections(flow: Flow<Set<String>>, props: Props.Content) {
  return flow.collect(VisibleSectionsCollector(props))
}

private fun visibleSectionsFlow(listState: LazyListState, trackedSectionIdsByItemKey: Map<String, String>): Flow<Set<String>> {
  return snapshotFlow { visibleTrackedSectionIds(listState, trackedSectionIdsByItemKey) }
}

private fun visibleTrackedSectionIds(listState: LazyListState, trackedSectionIdsByItemKey: Map<String, String>): Set<String> {
  // A linked set keeps section ids in on-screen order and holds each id once, even when several
  // visible items share a section.
  val mutableLinkedHashSet = linkedSetOf<String>()
  val key = listState.layoutInfo.visibleItemsInfo
  for (itemInfo in key) {
      (itemInfo.key as? String)?.let {
          trackedSectionIdsByItemKey.get(it)?.let { item -> mutableLinkedHashSet.add(item) }
      }
  }
  return mutableLinkedHashSet
}
