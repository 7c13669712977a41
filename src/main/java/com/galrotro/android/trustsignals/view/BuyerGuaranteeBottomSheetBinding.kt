/*
 * Connects the buyer guarantee sheet's view to its presentation runtime in a fixed order: register
 * the observer, then attach the lifecycle handler, then bind the effects. Both the runtime
 * registration and the handler use the same runtime helper from dependencies. The props
 * MutableState is the shared link, written by the runtime and read by the composable.
 */
package com.galrotro.android.trustsignals.view

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeMessage
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeModel
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeProps
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeProvidedEffects
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Registers the view as an observer of the runtime, sets up a lifecycle observer and binds the
 * provided effects. Does nothing in previews.
 */
private suspend fun CoroutineScope.bindBuyerGuaranteeBottomSheet(
    isPreview: Boolean,
    dependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<BuyerGuaranteeMessage, BuyerGuaranteeModel, BuyerGuaranteeProps, Parcelable>>,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (BuyerGuaranteeModel) -> Parcelable?,
    initModel: (Parcelable?) -> BuyerGuaranteeModel,
    savedStateKey: String,
    lifecycleOwner: LifecycleOwner,
    lifecycleIsRemoving: () -> Boolean,
    providedEffects: BuyerGuaranteeProvidedEffectsImpl,
    props: MutableState<BuyerGuaranteeProps?>,
    providedEffectsHelper: ProvidedEffectsHelper<BuyerGuaranteeProvidedEffects>?,
) {
    // Returning here skips all three steps, so in previews props keeps the caller's value and no
    // effects are bound.
    if (isPreview) return
    // The props callback writes each props value into the MutableState. savedStateKey,
    // onSaveInstanceState and initModel let the model be saved to and rebuilt from the saved state
    // registry.
    dependencies.runtimeHelper.configureViewAsObserver(
        savedStateRegistryOwner,
        onSaveInstanceState,
        initModel,
        { it: BuyerGuaranteeProps -> props.value = it },
        savedStateKey,
    )

    // lifecycleIsRemoving is passed unevaluated, so the handler reads the current value whenever
    // it calls it.
    lifecycleOwner.lifecycle.addObserver(
        OolongLifecycleHandler(
            dependencies.runtimeHelper,
            lifecycleIsRemoving,
        )
    )
    // Outside previews a null helper makes requireNotNull throw IllegalArgumentException. The
    // effects are bound on the owner's lifecycleScope, which is cancelled when that lifecycle is
    // destroyed.
    requireNotNull(providedEffectsHelper).bind(providedEffects, lifecycleOwner.lifecycleScope)
}
