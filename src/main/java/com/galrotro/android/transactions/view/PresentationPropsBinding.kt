/*
 * Wires a transactions view to its presentation runtime. It registers the view as an observer, so
 * each new TransactionsProps is written into props. It then adds a lifecycle handler and binds the
 * provided effects to the lifecycle scope. Preview mode skips all three steps.
 */
package com.galrotro.android.transactions.view

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.transactions.presentation.TransactionsModel
import com.galrotro.android.transactions.presentation.TransactionsProps
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import kotlinx.coroutines.CoroutineScope

// Observes the presentation runtime into the props state, follows the lifecycle and binds the provided effects.
internal fun CoroutineScope.bindPresentationProps(
  isPreview: Boolean,
  dependencies: PresentationRuntimeDependencies,
  savedStateRegistryOwner: SavedStateRegistryOwner,
  onSaveInstanceState: Bundle.() -> Unit,
  initModel: Bundle?.() -> TransactionsModel,
  savedStateKey: String,
  lifecycleOwner: LifecycleOwner,
  lifecycleIsRemoving: Function0<Boolean>,
  providedEffects: TransactionsComposablesScreenNullableProps4,
  props: MutableState<TransactionsProps?>,
  providedEffectsHelper:
      ProvidedEffectsHelper<
        TransactionsComposablesScreenNullableProps4,
        *,
        *,
        *,
      >?,
) {
  // In preview no observer, lifecycle handler or effects binding is created, so props keeps
  // whatever value it already holds.
  if (isPreview) return
  dependencies.runtimeHelper.configureViewAsObserver(
    savedStateRegistryOwner,
    onSaveInstanceState,
    initModel,
    { invoked: TransactionsProps -> props.value = invoked },
    savedStateKey,
  )
  lifecycleOwner.lifecycle.addObserver(
    OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving)
  )
  // providedEffectsHelper is typed nullable but must be non-null outside preview. checkNotNull
  // throws IllegalStateException otherwise.
  checkNotNull(providedEffectsHelper).bind(providedEffects, lifecycleOwner.lifecycleScope)
}
