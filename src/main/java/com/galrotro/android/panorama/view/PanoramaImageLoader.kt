/*
 * Loads the panorama URL through the image loader as a bitmap resized to 8192 by 4096, a 2:1
 * width-to-height ratio, and turns the outcome into a load state.
 */
package com.galrotro.android.panorama.view

import com.galrotro.android.image.core.SgImageLoader
import kotlinx.coroutines.CoroutineScope

internal class PanoramaImageLoader(
    private val imageLoader: SgImageLoader,
    private val panoramaUrl: String,
) : suspend (CoroutineScope) -> PanoramaLoadState {
    override suspend fun invoke(scope: CoroutineScope): PanoramaLoadState = try {
        val request = imageLoader.load(panoramaUrl)
        request.resize(8192, 4096)
        request.allowHardware()
        // A null bitmap and any caught exception both become Error, so callers get a state instead
        // of a thrown exception.
        request.get()
            ?.let { PanoramaLoadState.Loaded(bitmap = it) }
            ?: PanoramaLoadState.Error
    } catch (e: Exception) {
        PanoramaLoadState.Error
    }
}
