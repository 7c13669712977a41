/*
 * Wires the screen's view side to its presentation runtime, except in previews. The runtime helper
 * is first registered as a view observer that restores or creates the model and pushes emitted
 * props into a Compose state. The runtime is then added as a lifecycle observer, and the provided
 * effects are bound to the lifecycle scope. All three steps share one runtime helper and one
 * lifecycle owner.
 */
package com.galrotro.android.selltransferconfirmation.view

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationMessage
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationModel
import com.galrotro.android.selltransferconfirmation.presentation.props.SellTransferConfirmationProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

/**
 * initModel is only ever called with null, and onSaveInstanceState can only return null. Outside
 * previews providedEffectsHelper must be non-null. Otherwise requireNotNull throws
 * IllegalArgumentException after the first two bindings are already registered.
 */
private fun <E : ProvidedEffects> bindPresentationProps(
  isPreview: Boolean,
  dependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<SellTransferConfirmationMessage, SellTransferConfirmationModel, SellTransferConfirmationProps, Parcelable>>,
  savedStateRegistryOwner: SavedStateRegistryOwner,
  onSaveInstanceState: (SellTransferConfirmationModel) -> Nothing?,
  initModel: (Nothing?) -> SellTransferConfirmationModel,
  savedStateKey: String,
  lifecycleOwner: LifecycleOwner,
  lifecycleIsRemoving: () -> Boolean,
  providedEffects: E,
  props: MutableState<SellTransferConfirmationProps?>,
  providedEffectsHelper: ProvidedEffectsHelper<E>?,
) {
  // Nothing is bound in previews.
  if (isPreview) return

  // Forward the props emitted by the presentation to the local state.
  dependencies.runtimeHelper.configureViewAsObserver(
    savedStateRegistryOwner,
    onSaveInstanceState,
    { initModel(null) },
    PropsStateUpdater(
      props = props,
    ),
    savedStateKey,
  )

  // Forward lifecycle events to the runtime.
  lifecycleOwner.lifecycle.addObserver(
    OolongLifecycleHandler(
      dependencies.runtimeHelper,
      lifecycleIsRemoving,
    )
  )

  // Bind the provided effects to the lifecycle scope.
  requireNotNull(providedEffectsHelper).bind(
    providedEffects,
    lifecycleOwner.lifecycleScope,
  )
}
