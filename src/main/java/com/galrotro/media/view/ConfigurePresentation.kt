/*
 * Hooks a video player view up to its runtime helper, but only outside previews. First the helper
 * is set up as an observer that saves and restores the model under savedStateKey and writes each
 * props value into the shared props state. Then a lifecycle handler built from the same helper is
 * attached to lifecycleOwner. In preview both steps are skipped together, so props keeps whatever
 * value the caller gave it.
 */
package com.galrotro.media.view

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.media.presentation.VideoPlayerMessage
import com.galrotro.media.presentation.VideoPlayerModel
import com.galrotro.media.presentation.VideoPlayerProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

internal fun configurePresentation(
    isPreview: Boolean,
    dependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<VideoPlayerMessage, VideoPlayerModel, VideoPlayerProps, Nothing>>,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (VideoPlayerModel) -> Nothing?,
    initModel: (Nothing?) -> VideoPlayerModel,
    savedStateKey: String,
    lifecycleOwner: LifecycleOwner,
    lifecycleIsRemoving: () -> Boolean,
    props: MutableState<VideoPlayerProps?>,
    providedEffectsHelper: ProvidedEffectsHelper<*>?
) {
    // In preview mode the function returns here, so no observer is configured and no lifecycle
    // handler is attached.
    if (isPreview) return

    with(dependencies.runtimeHelper) {
        // The helper's props callback writes straight into the shared MutableState, and that is
        // the only place this function updates props.
        configureViewAsObserver(
            savedStateRegistryOwner,
            onSaveInstanceState,
            initModel,
            { props.value = it },
            savedStateKey
        )
    }

    // The handler is not returned or stored here, so this function keeps no reference to it after
    // adding it to the lifecycle.
    val lifecycleHandler = OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving)
    lifecycleOwner.lifecycle.addObserver(lifecycleHandler)
}
