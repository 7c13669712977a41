/*
 * Builds the fullscreen panorama screen and its hint overlays in Jetpack Compose.
 * FullscreenPanorama resolves a scoped runtime helper for PanoramaPresentation and registers an
 * observer that copies each emitted PanoramaProps into local state. In parallel it loads the
 * panorama bitmap on the IO dispatcher into a PanoramaLoadState, and a crossfade switches on that
 * state. HintOverlayWithFadeOut times an AnimatedVisibility around PanoramaHintOverlay, whose hand
 * image swings upright using the shared handRotationKeyframes spec. PanoramaBadge is a separate
 * pill with an optional label beside a fixed image.
 */
package com.galrotro.android.panorama.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.LocalSgImageLoader
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.panorama.presentation.PanoramaMessage
import com.galrotro.android.panorama.presentation.PanoramaModel
import com.galrotro.android.panorama.presentation.PanoramaPresentation
import com.galrotro.android.panorama.presentation.PanoramaProps
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Shared by both hand animations, PanoramaHintOverlay(rotation) and animateElevation, so each
 * drives the rotation to 0f with the same timing.
 */
internal val handRotationKeyframes: KeyframesSpec<Float> = keyframes {
}

/**
 * Holds no state of its own; each composable keeps its state in remember blocks or takes it from
 * the caller.
 */
object PanoramaComposables {

    /**
     * The badge image is always shown, but the label is composed only when visible is true, so the
     * 10dp spacing appears only between label and image. With visible false the pill shrinks to
     * the image plus padding.
     */
    @Composable
    fun PanoramaBadge(
        visible: Boolean,
        modifier: Modifier = Modifier
    ) {
        // Clip comes before border and background so both follow the medium button shape; padding
        // comes last, so it insets the content inside the drawn pill.
        Row(
            modifier = modifier
                .clip(DesignSystemTheme.shapes.buttonMedium)
                .border(
                    width = 1.dp,
                    color = DesignSystemTheme.colors.palette.whiteAlpha16,
                    shape = DesignSystemTheme.shapes.buttonMedium,
                )
                .background(DesignSystemTheme.colors.palette.blackAlpha64)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            if (visible) {
                DesignSystemText(
                    text = stringResource(R.string.sg_panorama_badge_text),
                    style = DesignSystemTypography.Style.Text5,
                    color = DesignSystemTypography.Color.PrimaryAlt
                )
            }

            Image(
                painter = painterResource(R.drawable.panorama_badge),
                contentDescription = null
            )
        }
    }

    /**
     * Animates a rotation owned by the caller; the effect is keyed on the Animatable instance, so
     * it restarts only when a different instance is passed, not when its value changes.
     */
    @Composable
    fun PanoramaHintOverlay(rotation: Animatable<Float, AnimationVector1D>) {
        LaunchedEffect(rotation) {
            rotation.animateTo(0f, animationSpec = handRotationKeyframes)
        }
    }

    /**
     * When showHint becomes true, visible is true for 2500 ms, then false, and then the callback
     * runs. If showHint turns false or the composable leaves before the delay ends, the effect is
     * cancelled, so visible stays true and the callback does not run.
     */
    @Composable
    fun HintOverlayWithFadeOut(
        showHint: Boolean,
        onHintAnimationCompleted: () -> Unit,
        visible: MutableState<Boolean>
    ) = LaunchedEffect(showHint) {
        if (showHint) {
            visible.value = true
            delay(2500L)
            visible.value = false
            onHintAnimationCompleted()
        }
    }

    /**
     * Owns its own visibility flag and fades PanoramaHintOverlay in and out; the key decides
     * whether the callback runs before or after the hint is shown.
     */
    @Composable
    fun HintOverlayWithFadeOut(
        skipHintFadeOutAnimation: Boolean,
        onHintFadeOutAnimationFinished: () -> Unit
    ) {
        var hintOverlayVisible by remember { mutableStateOf(false) }

        // With skip true, the callback fires at 0 ms, the overlay appears at 100 ms, hides at 3100
        // ms, and the effect ends at 4100 ms. With skip false, it appears at 0 ms, and at 3000 ms
        // the callback runs and the fade-out starts. Changing the key cancels the running branch.
        LaunchedEffect(skipHintFadeOutAnimation) {
            if (skipHintFadeOutAnimation) {
                onHintFadeOutAnimationFinished()
                delay(100)
                hintOverlayVisible = true
                delay(3000)
                hintOverlayVisible = false
                delay(1000) // wait for the fade-out animation to finish
            } else {
                hintOverlayVisible = true
                delay(3000)
                onHintFadeOutAnimationFinished()
                hintOverlayVisible = false
            }
        }

        // The content leaves composition once it is fully hidden, so each new show remembers a
        // fresh Animatable and the hand swing replays.
        AnimatedVisibility(
            visible = hintOverlayVisible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            PanoramaHintOverlay()
        }
    }

    /**
     * Dims the screen and shows the arrows image above a hand image that swings around its bottom
     * edge.
     */
    @Composable
    internal fun PanoramaHintOverlay(
        modifier: Modifier = Modifier
    ) {
        // Holds the hand's rotationZ in degrees. It starts at -15f, tilted counter-clockwise, and
        // the effect below brings it to 0f.
        val arrowElevation = remember {
            Animatable(initialValue = -15f)
        }

        // Keyed on Unit, so it runs once per entry into composition; arrowElevation.value is read
        // during composition, so each animation frame recomposes the hand.
        LaunchedEffect(Unit) {
            arrowElevation.animateElevation()
        }

        // The 1.5x scale comes after the background, so the dim backdrop fills the screen unscaled
        // while the images are drawn at 1.5x around the center.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.palette.blackAlpha32)
                .scale(scaleX = 1.5f, scaleY = 1.5f),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.panorama_hint_arrows),
                    contentDescription = null
                )

                Image(
                    modifier = Modifier.graphicsLayer(
                        rotationZ = arrowElevation.value,
                        transformOrigin = TransformOrigin.Center.copy(pivotFractionY = 1f) // pivot at the bottom center
                    ),
                    painter = painterResource(R.drawable.panorama_hint_hand),
                    contentDescription = null
                )
            }
        }
    }

    /**
     * Hosts a PanoramaPresentation while this composable is in composition and draws the photo
     * under a top bar with back, title and share. panoramaId is handed to the loader as its
     * panoramaUrl.
     */
    @Composable
    fun FullscreenPanorama(
        panoramaId: String,
        title: String,
        onBackBtnClicked: () -> Unit,
        onShareBtnClicked: () -> Unit,
        modifier: Modifier
    ) {
        // Identity mapping: props pass through unchanged.
        val mapProps: (PanoramaProps) -> PanoramaProps = { it }

        // Key of the scoped presentation, kept across recreation
        val presentationId = rememberSaveable { UUID.randomUUID().toString() }

        // Supplies the host and the map of component providers keyed by class name; the same local
        // also supplies isPreview below.
        val featureScopeProvisioning = LocalFeatureScopeProvisioning.current
        val featureHost = featureScopeProvisioning.featureHost
        val featureComponentProviders = featureScopeProvisioning.featureComponentProviders
        // Composition throws here if no ViewModelStoreOwner is provided, because the scoped view
        // model below needs one.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner is associated with the underlying View")
        val scopeLifecycleOwner = LocalLifecycleOwner.current
        // Remembered without keys, so the owners seen on first composition stay in use even if the
        // locals change later.
        val lifecycleAndViewModelStoreOwner = remember {
            LifecycleAndViewModelStoreOwner(scopeLifecycleOwner, viewModelStoreOwner)
        }

        // Keyed by presentationId, which is saved across recreation, so the same scoped component is
        // reused. The provider registered for PanoramaPresentation is looked up by its class name.
        val panoramaPresentationRuntimeHelper = remember {
            // as? checks only the raw PresentationRuntimeDependencies type; its type argument is
            // not checked at runtime, hence the suppression.
            @Suppress("UNCHECKED_CAST")
            scopingViewModel(lifecycleAndViewModelStoreOwner, presentationId) {
                val modelName = PanoramaPresentation::class.java.name
                // A missing provider throws during composition instead of rendering a screen
                // without a presentation.
                featureComponentProviders[modelName]?.invoke(featureHost)
                    ?: error("Expected a feature component provider for $modelName, but one did not exist.")
            }.component.dependencies as? PresentationRuntimeDependencies<OolongRuntimeHelper<PanoramaMessage, PanoramaModel, PanoramaProps, Nothing>>
                ?: error("The component doesn't provide a runtime helper.")
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        val isOwnerRemoving = LocalLifecycleIsRemoving.current

        val providedEffectsHelper = remember<ProvidedEffectsHelper<*>?> { null }

        // Not saveable: after recreation it starts null again, and the screen stays blank until
        // the next emission.
        var panoramaProps by remember {
            mutableStateOf<PanoramaProps?>(null)
        }

        // qualifiedName is null only for local or anonymous classes; in that case the fixed
        // fallback string keys the saved-state bundle.
        val bundleKey = PanoramaPresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"
        val isPreview = LocalFeatureScopeProvisioning.current.isPreview
        LaunchedEffect(Unit) {
            // In preview no observer is set up, so panoramaProps stays null and the screen body
            // never renders.
            if (isPreview) return@LaunchedEffect

            // buildProps is the only writer of panoramaProps. Each props emission also triggers
            // recomposition through it. Nothing is saved, and every model starts with the hint hidden.
            panoramaPresentationRuntimeHelper.runtimeHelper.configureViewAsObserver(
                savedStateRegistryOwner,
                { _: PanoramaModel -> null },
                { _: Nothing? -> PanoramaModel(false) },
                { props -> mapProps(props).also { panoramaProps = it } },
                bundleKey,
            )
            // Added after configureViewAsObserver returns, so lifecycle events reach a helper that
            // already has its view callbacks.
            val lifecycleHandler =
                OolongLifecycleHandler(panoramaPresentationRuntimeHelper.runtimeHelper, isOwnerRemoving)
            lifecycleOwner.lifecycle.addObserver(lifecycleHandler)
            // awaitCancellation keeps the effect alive for as long as the composable stays in
            // composition. The finally block removes the observer when it leaves, so the handler
            // does not outlive this screen.
            try {
                awaitCancellation()
            } finally {
                lifecycleOwner.lifecycle.removeObserver(lifecycleHandler)
            }
        }

        // Despite its name, this holds the image loader, which may be null.
        val context = LocalSgImageLoader.current
        // Set to Loading only once. After a new panoramaId, the previous state stays on screen
        // until the new load returns.
        var panoramaLoadState by remember { mutableStateOf<PanoramaLoadState>(PanoramaLoadState.Loading) }

        // Restarts on each new panoramaId, which cancels any load still running for the old id.
        LaunchedEffect(panoramaId) {
            panoramaLoadState = fullscreenPanoramaContentLoading(context, panoramaId)
        }

        // Nothing is shown until the presentation has emitted its first props
        val props = panoramaProps
        if (props != null) {
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(Color.Black),
                contentAlignment = Alignment.TopStart,
            ) {
                // Fades over 500 ms between the content for the old and new load state, for
                // example from Loading to Loaded.
                Crossfade(
                    targetState = panoramaLoadState,
                    animationSpec = tween(500),
                    label = "panorama-state"
                ) {
                    fullscreenPanoramaContent(it, props)
                }

                // Drawn after the Crossfade inside the Box, so the bar sits on top of the
                // panorama. statusBarsPadding comes first, so the app-bar height starts below the
                // status bar.
                Row(
                    modifier = Modifier
                        .statusBarsPadding()
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .height(DesignSystemTheme.dimensions.appBarMinimumHeight),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    DesignSystemNavButton(
                        icon = DesignSystemNavButtonIcon.Back,
                        onClick = onBackBtnClicked,
                        iconColor = DesignSystemTheme.colors.iconPrimaryAlt,
                        rippleColor = DesignSystemTheme.colors.iconPrimaryAlt,
                        backgroundColor = DesignSystemTheme.colors.palette.blackAlpha32,
                        borderColor = DesignSystemTheme.colors.borderPrimary,
                        borderWidth = 0.dp
                    )

                    // weight(1f) gives the title all the width left between the two buttons, so
                    // centered text sits midway between them; longer titles wrap to at most two
                    // lines.
                    DesignSystemText(
                        modifier = Modifier.weight(1f),
                        text = title,
                        color = DesignSystemTypography.Color.PrimaryAlt,
                        style = DesignSystemTypography.Style.Text4,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        minLines = 1,
                    )

                    DesignSystemNavButton(
                        icon = DesignSystemNavButtonIcon.Share,
                        onClick = onShareBtnClicked,
                        iconColor = DesignSystemTheme.colors.iconPrimaryAlt,
                        rippleColor = DesignSystemTheme.colors.iconPrimaryAlt,
                        backgroundColor = DesignSystemTheme.colors.palette.blackAlpha32,
                        borderColor = DesignSystemTheme.colors.borderPrimary,
                        borderWidth = 0.dp
                    )
                }
            }
        }
    }
}

/** Turns the hand of the hint overlay from its start angle back to upright. */
private suspend fun Animatable<Float, AnimationVector1D>.animateElevation() {
    animateTo(0f, animationSpec = handRotationKeyframes)
}

/** Loads the panorama bitmap off the main thread; without an image loader there is nothing to load. */
private suspend fun fullscreenPanoramaContentLoading(imageLoader: SgImageLoader?, panoramaUrl: String): PanoramaLoadState =
    if (imageLoader == null) {
        // A null loader yields Error at once, so the crossfade goes straight from Loading to the
        // error content.
        PanoramaLoadState.Error
    } else {
        // The load runs on the IO dispatcher, and the caller assigns its result to
        // panoramaLoadState when it returns.
        withContext(Dispatchers.IO, PanoramaImageLoader(imageLoader, panoramaUrl))
    }
