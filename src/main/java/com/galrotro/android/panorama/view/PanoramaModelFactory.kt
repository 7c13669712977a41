/*
 * Ignores the saved state, which can only be null, and always starts from PanoramaModel(false).
 */
package com.galrotro.android.panorama.view

import com.galrotro.android.panorama.presentation.PanoramaModel

private object PanoramaModelFactory : (Nothing?) -> PanoramaModel {
    override fun invoke(savedState: Nothing?): PanoramaModel {
        return PanoramaModel(false)
    }
}
