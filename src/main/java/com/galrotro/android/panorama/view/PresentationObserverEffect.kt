/*
 * Connects the panorama view to its presentation runtime when the effect runs. First it registers
 * the view as an observer with the saved-state owner, the save and init callbacks and the key.
 * Then it adds a lifecycle observer built from the same runtime helper. Incoming props are written
 * into the shared MutableState through PropsUpdater, which is how the composable sees new props.
 */
package com.galrotro.android.panorama.view

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.panorama.presentation.PanoramaModel
import com.galrotro.android.panorama.presentation.PanoramaProps
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import kotlinx.coroutines.CoroutineScope

private class PresentationObserverEffect(
    private val isPreview: Boolean,
    private val dependencies: PresentationRuntimeDependencies,
    private val savedStateRegistryOwner: SavedStateRegistryOwner,
    private val onSaveInstanceState: (PanoramaModel) -> Nothing?,
    private val initModel: (Nothing?) -> PanoramaModel,
    private val savedStateKey: String,
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleIsRemoving: () -> Boolean,
    private val props: MutableState<PanoramaProps?>,
    private val providedEffectsHelper: ProvidedEffectsHelper,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // In preview nothing is registered, so the props keep whatever value the caller seeded and
        // no lifecycle observer is added.
        if (isPreview) {
            return
        }

        dependencies.runtimeHelper.configureViewAsObserver(
            savedStateRegistryOwner,
            onSaveInstanceState,
            initModel,
            PropsUpdater(props),
            savedStateKey,
        )

        lifecycleOwner.lifecycle.addObserver(
            OolongLifecycleHandler(
                dependencies.runtimeHelper,
                lifecycleIsRemoving,
            ),
        )
    }
}
