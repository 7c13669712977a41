/*
 * Starts the sell activity list's Oolong runtime for a composed screen in three steps. First the
 * runtime helper is set up as a view observer, with saved-state callbacks and an updater that
 * writes props into the screen's mutable state. Then lifecycle events are forwarded to that same
 * helper. Last, the provided effects are bound to the lifecycle scope.
 */
package com.galrotro.android.sellactivitylist.view

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.sellactivitylist.presentation.SellActivityListMessage
import com.galrotro.android.sellactivitylist.presentation.SellActivityListModel
import com.galrotro.android.sellactivitylist.presentation.SellActivityListProvidedEffects
import com.galrotro.android.sellactivitylist.presentation.props.SellActivityListProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

/**
 * Binds the screen's presentation runtime to the saved state and lifecycle of the host;
 * does nothing in previews.
 */
internal suspend fun SellActivityListScreenPresentationProps3(
    isPreview: Boolean,
    dependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<SellActivityListMessage, SellActivityListModel, SellActivityListProps, Bundle>>,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (SellActivityListModel?) -> Bundle,
    initModel: (Bundle?) -> SellActivityListModel,
    savedStateKey: String,
    lifecycleOwner: LifecycleOwner,
    lifecycleIsRemoving: () -> Boolean,
    providedEffects: SellActivityListProvidedEffects,
    props: MutableState<SellActivityListProps?>,
    providedEffectsHelper: ProvidedEffectsHelper<SellActivityListProvidedEffects>?,
) {
  // Previews get no observers or effect binding, and a null providedEffectsHelper is never checked
  // on this path.
  if (isPreview) return

  val runtimeHelper = dependencies.runtimeHelper
  // The updater wraps props, so every props value the runtime emits lands in that MutableState and
  // recomposes the screen.
  runtimeHelper.configureViewAsObserver(
    savedStateRegistryOwner,
    onSaveInstanceState,
    initModel,
    SellActivityListComposablesScreenPropsUpdater(props),
    savedStateKey,
  )

  // Each call adds a new observer, and it shares the runtime helper configured above.
  lifecycleOwner.lifecycle.addObserver(
    OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving),
  )
  // A null helper throws IllegalStateException here, after both registrations above have already
  // happened. lifecycleScope is cancelled when the owner is destroyed.
  checkNotNull(providedEffectsHelper).bind(
    providedEffects,
    lifecycleOwner.lifecycleScope,
  )
}
