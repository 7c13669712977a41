/*
 * Chooses what the fullscreen panorama shows for a load state. While loading it shows a centred
 * spinner, once loaded it shows an OpenGL surface view of the bitmap with a hint overlay, and on
 * failure it shows centred error text. A thin composable wrapper builds a holder for the props and
 * calls it with the state, so the props reach the hint overlay while the state picks the branch.
 */
package com.galrotro.android.panorama.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.panorama.presentation.PanoramaProps
import com.galrotro.android.panorama.view.gl.PanoramaGLSurfaceView

/** The content FullscreenPanorama crossfades between for each load [state]. */
@Composable
internal fun fullscreenPanoramaContent(state: PanoramaLoadState, props: PanoramaProps) {
    // A new holder is created on every recomposition, but it keeps no state of its own, so it only
    // binds the props for this call.
    FullscreenPanoramaContent(props)(state)
}

private class FullscreenPanoramaContent(
    private val props: PanoramaProps,
) : @Composable (PanoramaLoadState) -> Unit {

    @Composable
    override fun invoke(state: PanoramaLoadState) {
        when (state) {
            is PanoramaLoadState.Loading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    DesignSystemCircularProgressIndicator()
                }
            }
            is PanoramaLoadState.Loaded -> {
                // A new bitmap discards the old AndroidView so the factory builds a fresh
                // PanoramaGLSurfaceView, which handles its own drag and pinch, while update
                // re-applies the bitmap on each recomposition.
                key(state.bitmap) {
                    // The factory runs once per key, and update runs after creation and again on
                    // later recompositions, so setImage can receive the same bitmap more than
                    // once.
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        factory = {
                            PanoramaGLSurfaceView(context = it)
                        },
                        onRelease = {},
                        update = {
                            it.setImage(state.bitmap)
                        },
                    )
                }

                // This is emitted after the keyed AndroidView as a sibling, so a new bitmap does
                // not rebuild it. props.onHintAnimationCompleted is passed through as its fade-out
                // completion callback.
                PanoramaComposables.HintOverlayWithFadeOut(
                    skipHintFadeOutAnimation = props.showHint,
                    onHintFadeOutAnimationFinished = props.onHintAnimationCompleted,
                )
            }
            // Error is compared by equality rather than checked with is, so this branch reads no
            // data from the state.
            PanoramaLoadState.Error -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    DesignSystemText(
                        text = stringResource(R.string.sg_panorama_error),
                        style = DesignSystemTypography.Style.Text4,
                        color = DesignSystemTypography.Color.PrimaryAlt,
                    )
                }
            }
        }
    }
}
