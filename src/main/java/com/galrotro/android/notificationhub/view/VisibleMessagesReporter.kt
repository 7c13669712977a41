package com.galrotro.android.notificationhub.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Passes the visible message keys to the latest callback in [currentOnMessagesVisible] each time
 * they change.
 */
private suspend fun LazyListState.reportVisibleMessages(
    currentOnMessagesVisible: MutableState<(Set<String>) -> Unit>,
) {
    // Keys that are not Strings are skipped. A scroll that keeps the same visible set, such as {a,
    // b} to {a, b}, emits nothing.
    snapshotFlow {
        layoutInfo.visibleItemsInfo
            .mapNotNull { it.key as? String }
            .toSet()
    }
        .distinctUntilChanged()
        .collect(VisibleMessagesCollector(currentOnMessagesVisible))
}
