/*
 * Connects the guest-claim screen to its runtime in three steps: it registers the view as an
 * observer of the runtime helper with saved-state handling, adds a lifecycle handler to the owner,
 * then binds the provided effects. Each model the runtime renders reaches the screen through the
 * props MutableState passed in. In preview mode it returns before any of this runs.
 */
package com.galrotro.parties.view.compose.claim

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimMessage
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimModel
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimProps
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimProvidedEffects

suspend fun guestClaimScreenBinding(
  isPreview: Boolean,
  dependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<PartiesGuestClaimMessage, PartiesGuestClaimModel, PartiesGuestClaimProps, Parcelable>>,
  savedStateRegistryOwner: SavedStateRegistryOwner,
  onSaveInstanceState: (PartiesGuestClaimModel) -> Nothing?,
  initModel: (Nothing?) -> PartiesGuestClaimModel,
  savedStateKey: String,
  lifecycleOwner: LifecycleOwner,
  lifecycleIsRemoving: () -> Boolean,
  providedEffects: PartiesGuestClaimProvidedEffects,
  props: MutableState<PartiesGuestClaimProps?>,
  providedEffectsHelper: ProvidedEffectsHelper<PartiesGuestClaimProvidedEffects>?,
) {
  // Guard against running in preview mode
  if (isPreview) return

  // The saved-state type is Nothing?, so there is never a snapshot to restore, and initModel is
  // always called with null.
  dependencies.runtimeHelper.configureViewAsObserver(
    owner = savedStateRegistryOwner,
    saveState = onSaveInstanceState,
    initialModel = { initModel(null) },
    render = GuestClaimScreenPropsSetter(props = props),
    key = savedStateKey,
  )

  // Whether the host is finishing is decided by the caller's lifecycleIsRemoving check.
  lifecycleOwner.lifecycle.addObserver(
    OolongLifecycleHandler(
      viewHost = dependencies.runtimeHelper,
      isFinishing = lifecycleIsRemoving,
    )
  )

  // This throws IllegalStateException if no effects helper was supplied. The effects run in
  // lifecycleScope, so they are cancelled when the owner is destroyed.
  checkNotNull(providedEffectsHelper).bind(effects = providedEffects, scope = lifecycleOwner.lifecycleScope)
}
