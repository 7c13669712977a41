/*
 * Connects an auth screen's presentation to its runtime when invoked. It first registers an
 * observer that is given the shared props state, then attaches a lifecycle handler, and last binds
 * the provided effects in the lifecycle scope. In preview mode, calling it does nothing.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

internal class PresentationPropsBinding(
  val isPreview: Boolean,
  private val dependencies: PresentationRuntimeDependencies,
  private val savedStateRegistryOwner: SavedStateRegistryOwner,
  private val onSaveInstanceState: SaveInstanceState<AuthModel, AuthIntent>,
  private val initModel: InitialModel<AuthModel, AuthIntent>,
  private val savedStateKey: String,
  private val lifecycleOwner: LifecycleOwner,
  private val lifecycleIsRemoving: () -> (Boolean),
  private val providedEffects: ProvidedEffects,
  private val props: MutableState<AuthProps>,
  private val providedEffectsHelper: ProvidedEffectsHelper?,
) {

  /**
   * The steps run in a fixed order. If providedEffectsHelper is null, checkNotNull throws an
   * IllegalStateException only after the observer and the lifecycle handler are already attached.
   */
  suspend operator fun invoke() {
    // previews are rendered without a runtime
    if (isPreview) return

    // Saved state is kept under savedStateKey, using the save and initial-model callbacks.
    dependencies.runtimeHelper.configureViewAsObserver(
      savedStateRegistryOwner = savedStateRegistryOwner,
      onSaveInstanceState = onSaveInstanceState,
      initModel = initModel,
      observer = PresentationPropsObserver(props),
      savedStateKey = savedStateKey
    )

    // lifecycleIsRemoving is passed as a function, so the handler reads it when it needs it, not
    // when this binding runs.
    lifecycleOwner.lifecycle.addObserver(
      OolongLifecycleHandler(
        runtimeHelper = dependencies.runtimeHelper,
        isFinishingDueToPlannedDestruction = lifecycleIsRemoving
      )
    )

    // bind provided effects
    checkNotNull(providedEffectsHelper).bind(providedEffects, lifecycleOwner.lifecycleScope)
  }
}
