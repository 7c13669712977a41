/*
 * Clears the readiness flag, so viewport updates publish again only once every mapped listing is
 * in view.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

fun resetViewportListingsReady(
    appScope: CoroutineScope,
    areViewportListingsReady: MutableState<Boolean>,
) {
    areViewportListingsReady.value = false
}
