/*
 * Hooks an event tickets screen into the presentation runtime, except in preview. The runtime
 * helper is set up to restore a model from saved state and to push each new Props into the shared
 * MutableState. A lifecycle observer then forwards lifecycle events to that same helper. Last, the
 * provided effects are bound to the owner's lifecycle scope.
 */
package com.galrotro.eventtickets.view

import android.os.Parcelable

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner

import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

import kotlinx.coroutines.CoroutineScope

/**
 * Configures the runtime helper; does nothing in view preview.
 */
suspend fun CoroutineScope.bindEventTicketsScreenProps(
  isPreview: Boolean,
  dependencies: PresentationRuntimeDependencies,
  savedStateRegistryOwner: SavedStateRegistryOwner,
  onSaveInstanceState: (EventTicketsPresentation.Model) -> Parcelable?,
  initModel: (Parcelable?) -> EventTicketsPresentation.Model,
  savedStateKey: String,
  lifecycleOwner: LifecycleOwner,
  lifecycleIsRemoving: () -> Boolean,
  providedEffects: EventTicketsScreenProps4,
  props: MutableState<EventTicketsPresentation.Props?>,
  providedEffectsHelper: ProvidedEffectsHelper<EventTicketsScreenProps4>?,
) {
  // Preview returns before any runtime, saved-state or lifecycle wiring, so a null
  // providedEffectsHelper is tolerated only in preview.
  if (isPreview) return

  dependencies.runtimeHelper.configureViewAsObserver(
    savedStateRegistryOwner,
    onSaveInstanceState,
    initModel,
    EventTicketsScreenPropsSetter(props),
    savedStateKey,
  )

  lifecycleOwner.lifecycle.addObserver(
    OolongLifecycleHandler(
      runtimeHelper = dependencies.runtimeHelper,
      lifecycleIsRemoving = lifecycleIsRemoving,
    ),
  )

  // Outside preview, a null helper throws IllegalStateException here, after the two registrations
  // above have already happened.
  checkNotNull(providedEffectsHelper).bind(
    oolongProvidedEffects = providedEffects,
    lifecycleScope = lifecycleOwner.lifecycleScope,
  )
}
