package com.galrotro.android.bulkticketsale.view

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleProvidedEffects
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.compose.RUNTIME_HELPER_SAVED_STATE_KEY
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

/**
 * Links a [BulkTicketSalePresentation] [Bindable] with the application's lifecycle.
 *
 * @param isPreview Whether the UI is being displayed in a @Preview, which prevents using the OolongRuntime
 * @param dependencies The configured runtime
 * @param savedStateRegistryOwner The current [SavedStateRegistryOwner]
 * @param onSaveInstanceState A custom function to encode the model to a bundle
 * @param initModel A custom function that provides the model from a saved instance state, akin to
 *                  restoring model state during a process death.
 * @param savedStateKey An optional saved state key. This will be rare for most cases, as the saved state
 *                    name is already unique to the presentation type
 * @param lifecycleOwner The current [LifecycleOwner]
 * @param lifecycleIsRemoving A callback to determine if the screen is removing from the composition
 *                            and will never be returned to.
 *                            If this is true, there will be no effort to save state.
 * @param providedEffects The provided effects to set for the presentation
 * @param propsState A [MutableState] whose inner value will be updated when props are emitted by the presentation
 * @param providedEffectsHelper A helper that binds provided effects to themselves and the presentation
 */
@Suppress("LongParameterList")
internal fun bindBulkTicketSalePresentation(
    isPreview: Boolean,
    dependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<BulkTicketSaleMessage, BulkTicketSaleModel, BulkTicketSaleProps, Bundle>>,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (BulkTicketSaleModel) -> Bundle,
    initModel: (Bundle?) -> BulkTicketSaleModel,
    savedStateKey: String?,
    lifecycleOwner: LifecycleOwner,
    lifecycleIsRemoving: () -> Boolean,
    providedEffects: BulkTicketSaleProvidedEffects,
    propsState: MutableState<BulkTicketSaleProps?>,
    providedEffectsHelper: ProvidedEffectsHelper<BulkTicketSaleProvidedEffects>?,
) {
    // In a preview nothing is bound: no observer, lifecycle handler or effects, and propsState
    // keeps its current value.
    if (isPreview) return

    // Registers the view as observer, with saved-state handling. Props from the presentation reach
    // propsState through the setter.
    dependencies.runtimeHelper.configureViewAsObserver(
        savedStateRegistryOwner,
        onSaveInstanceState,
        initModel,
        BulkTicketSaleScreenPropsSetter(propsState),
        savedStateKey ?: RUNTIME_HELPER_SAVED_STATE_KEY,
    )

    // The handler ties the runtime to this lifecycle. When lifecycleIsRemoving returns true, it
    // makes no effort to save state.
    lifecycleOwner.lifecycle.addObserver(
        OolongLifecycleHandler(
            dependencies.runtimeHelper,
            lifecycleIsRemoving,
        ),
    )

    // Outside a preview, providedEffectsHelper must not be null, or this throws
    // IllegalStateException. The effects run in lifecycleScope, so they are cancelled when the
    // owner is destroyed.
    checkNotNull(providedEffectsHelper).bind(
        providedEffects,
        lifecycleOwner.lifecycleScope,
    )
}
