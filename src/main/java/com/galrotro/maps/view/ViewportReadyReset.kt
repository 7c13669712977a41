/*
 * Clears the flag that gates ViewportListingsQuery's updates.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Marks the viewport listings as not ready.
 */
internal class ViewportReadyReset(
  private val areViewportListingsReady: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    // Later queries then report nothing until one sees every filtered listing again.
    areViewportListingsReady.value = false
  }
}
