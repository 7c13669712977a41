/*
 * Saves no instance state, because every model maps to null, the only value of Nothing?.
 */
package com.galrotro.android.panorama.view

import com.galrotro.android.panorama.presentation.PanoramaModel

private object PanoramaModelConsumer : (PanoramaModel) -> Nothing? {
    override fun invoke(model: PanoramaModel): Nothing? = null
}
