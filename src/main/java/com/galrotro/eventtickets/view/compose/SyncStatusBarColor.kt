/*
 * Passes the current value of a shared boolean reference to the status bar color callback each
 * time run is called.
 */
package com.galrotro.eventtickets.view.compose

import kotlin.jvm.internal.Ref

internal class SyncStatusBarColor(
    private val onShouldSyncStatusBarColor: (Boolean) -> Unit,
    private val isStatusBarOverlayingHeader: Ref.BooleanRef,
) {
    suspend fun run() {
        onShouldSyncStatusBarColor(isStatusBarOverlayingHeader.element)
    }
}
