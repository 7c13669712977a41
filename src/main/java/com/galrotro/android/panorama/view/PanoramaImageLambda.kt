package com.galrotro.android.panorama.view

import com.galrotro.android.panorama.view.gl.PanoramaGLSurfaceView

// Update callback that hands the loaded panorama bitmap to the GL view.
internal class PanoramaImageLambda(
    internal val state: PanoramaLoadState
) : (PanoramaGLSurfaceView) -> Unit {
    override fun invoke(p1: PanoramaGLSurfaceView) {
        // Precondition: state must be Loaded, otherwise this cast throws ClassCastException.
        p1.setImage((state as PanoramaLoadState.Loaded).bitmap)
    }
}
