/*
 * Connects the screen's props state to the presentation runtime outside previews: a setter writes
 * each new props value into the Compose state, a lifecycle handler is attached to the owner, and
 * the provided effects are bound to the owner's lifecycle scope. Saved state is typed Nothing?, so
 * it can only be null, and the model always comes from initModel(null).
 */
package com.galrotro.android.sellactivitydetail.view

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailModel
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailProvidedEffects
import com.galrotro.android.sellactivitydetail.presentation.props.SellActivityDetailProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

private fun bindPresentationProps(
  isPreview: Boolean,
  dependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<SellActivityDetailMessage, SellActivityDetailModel, SellActivityDetailProps, Parcelable>>,
  savedStateRegistryOwner: SavedStateRegistryOwner,
  onSaveInstanceState: (model: SellActivityDetailModel) -> Nothing?,
  initModel: (savedState: Nothing?) -> SellActivityDetailModel,
  savedStateKey: String,
  lifecycleOwner: LifecycleOwner,
  lifecycleIsRemoving: () -> kotlin.Boolean,
  providedEffects: SellActivityDetailProvidedEffects,
  props: MutableState<SellActivityDetailProps>,
  providedEffectsHelper: ProvidedEffectsHelper<SellActivityDetailProvidedEffects>?,
) {
  // Previews skip all wiring, and props keep their current value.
  if (isPreview) return
  val runtimeHelper = dependencies.runtimeHelper
  val observer = SellActivityDetailPropsSetter(props)
  // initModel runs only when the runtime asks for an initial model.
  runtimeHelper.configureViewAsObserver(
    savedStateRegistryOwner,
    onSaveInstanceState,
    { initModel(null) },
    observer,
    savedStateKey,
  )
  val owner = lifecycleOwner
  owner.lifecycle.addObserver(OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving))
  // A null helper throws IllegalArgumentException here, after the runtime and the lifecycle
  // handler are already set up.
  val helper = requireNotNull(providedEffectsHelper)
  val lifecycleScope = owner.lifecycleScope
  // lifecycleScope is cancelled when the owner is destroyed.
  helper.bind(providedEffects, lifecycleScope)
}
