/*
 * Connects the user-edit screen to its presentation runtime. Outside previews, it registers the
 * view as an observer that saves and restores state through the given functions and writes each
 * new Props into currentProps. It then attaches a lifecycle handler that holds the runtime helper
 * and onRemoved.
 */
package com.galrotro.android.account.view.useredit

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

import com.galrotro.android.account.presentation.useredit.Model
import com.galrotro.android.account.presentation.useredit.Props
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

internal fun configureScreenPresentation(
  isPreview: Boolean,
  dependencies: PresentationRuntimeDependencies,
  rememberSavedStateRegistry: SavedStateRegistryOwner?,
  saveState: (Model) -> Nothing?,
  initState: (Nothing?) -> Model,
  stateKeyParam: String,
  lifecycleOwner: LifecycleOwner,
  onRemoved: () -> Unit,
  currentProps: MutableState<Props?>,
  effectsHelper: ProvidedEffectsHelper,
) {
  // Previews get no runtime observer and no lifecycle handler, so currentProps keeps whatever
  // value it already held.
  if (isPreview) {
    return
  }

  dependencies.runtimeHelper.configureViewAsObserver(
    registryOwner = rememberSavedStateRegistry,
    saveState = saveState,
    initState = initState,
    onRuntimeUpdate = { newProps: Props ->
      currentProps.value = newProps
    },
    stateKey = stateKeyParam,
  )

  lifecycleOwner.lifecycle.addObserver(
    OolongLifecycleHandler(
      runtimeHelper = dependencies.runtimeHelper,
      onRemoved = onRemoved,
    )
  )
}
