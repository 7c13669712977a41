/*
 * Collects this scroll state's value until the calling coroutine is cancelled, and passes each
 * value that differs from the previous one to the callback.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun ScrollState.observeFirstVisibleItem(
    onFirstVisibleItemChanged: (firstVisibleItemIndex: Int) -> Unit,
) {
    snapshotFlow { value }
        .distinctUntilChanged()
        .collect { onFirstVisibleItemChanged(it) }
}
