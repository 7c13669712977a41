/*
 * Drives the panorama load for a composable effect. It publishes Loading, runs the loader on the
 * IO dispatcher, and then publishes the Loaded or Error result to the shared state.
 */
package com.galrotro.android.panorama.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.image.core.SgImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class PanoramaLoadEffect(
    private val panoramaState: MutableState<PanoramaLoadState>,
    private val imageLoader: SgImageLoader,
    private val panoramaUrl: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        panoramaState.value = PanoramaLoadState.Loading
        panoramaState.value = withContext(Dispatchers.IO, PanoramaImageLoader(imageLoader, panoramaUrl))
    }
}
