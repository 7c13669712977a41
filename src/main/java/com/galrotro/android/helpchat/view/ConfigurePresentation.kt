package com.galrotro.android.helpchat.view

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.helpchat.presentation.Props
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

// Registers the view as an observer of the presentation runtime (saved state + props
// updates) and attaches the runtime's lifecycle handler. Does nothing in previews.
private fun configurePresentation(
    isPreview: Boolean,
    dependencies: PresentationRuntimeDependencies,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (Any?) -> Any?,
    initModel: (Any?) -> Any?,
    savedStateKey: String,
    lifecycleOwner: LifecycleOwner,
    lifecycleIsRemoving: () -> Any,
    props: MutableState<Props>,
    providedEffectsHelper: ProvidedEffectsHelper,
) {
  // In previews, returning early leaves no observer and no lifecycle handler registered.
  if (isPreview) return
  // Props changes from the runtime land in props, so the composable reads the latest value.
  dependencies.runtimeHelper.configureViewAsObserver(
      savedStateRegistryOwner = savedStateRegistryOwner,
      onSaveInstanceState = onSaveInstanceState,
      initModel = initModel,
      onPropsChange = PresentationPropsUpdater(props),
      savedStateKey = savedStateKey,
  )
  // Each call adds a new handler instance, so calling twice for one owner registers two.
  lifecycleOwner.lifecycle.addObserver(
      OolongLifecycleHandler(
          runtimeHelper = dependencies.runtimeHelper,
          isRemoving = lifecycleIsRemoving,
      ),
  )
}
