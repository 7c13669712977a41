/*
 * Connects the Oolong presentation runtime to Android state saving, Compose props and the
 * lifecycle, all through one shared runtime helper.
 */
package com.galrotro.android.helpchat.view

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.helpchat.presentation.Message
import com.galrotro.android.helpchat.presentation.Model
import com.galrotro.android.helpchat.presentation.Props
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

// Registers the view as an observer of the presentation runtime (saved state + props
// updates) and attaches the runtime's lifecycle handler. Does nothing in previews.
private fun configurePresentation(
    isPreview: Boolean,
    dependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>>,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (Model) -> Parcelable,
    initModel: (Parcelable?) -> Model,
    savedStateKey: String,
    lifecycleOwner: LifecycleOwner,
    lifecycleIsRemoving: () -> Boolean,
    props: MutableState<Props>,
    providedEffectsHelper: ProvidedEffectsHelper<*>,
) {
  // In a preview nothing is registered, so props keep their initial value and no lifecycle
  // observer is added.
  if (isPreview) return
  // The model is saved with onSaveInstanceState under savedStateKey and rebuilt with initModel,
  // which gets null when nothing was saved. Each Props update from the runtime is written into the
  // shared MutableState so that its readers recompose.
  dependencies.runtimeHelper.configureViewAsObserver(
      savedStateRegistryOwner,
      onSaveInstanceState,
      initModel,
      PresentationPropsUpdater(props),
      savedStateKey,
  )
  // The handler gets the same runtime helper and the removal check as a function, so the check is
  // made only when the handler calls it.
  lifecycleOwner.lifecycle.addObserver(
      OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving),
  )
}
