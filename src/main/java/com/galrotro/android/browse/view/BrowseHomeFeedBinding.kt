/*
 * Connects the browse home feed view to its presentation runtime. It registers the view as an
 * observer whose props land in a Compose MutableState, then hands the same runtime helper to a
 * lifecycle handler, then binds any provided effects to the lifecycle coroutine scope. These steps
 * run in that order, and none of them run in preview mode.
 */
package com.galrotro.android.browse.view

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.browse.presentation.BrowseProvidedEffects
import com.galrotro.android.browse.presentation.Props
import com.galrotro.android.browse.presentation.Message
import com.galrotro.android.browse.presentation.Model
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

fun bindBrowseHomeFeed(
    isPreview: Boolean,
    componentDependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>>,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (Model) -> Parcelable?,
    initResolvedModel: (Parcelable?) -> Model,
    savedStateViewModelKey: String,
    lifecycleOwner: LifecycleOwner,
    removing: () -> Boolean,
    effects: BrowseProvidedEffects?,
    props: MutableState<Props>,
    providedEffectsHelper: ProvidedEffectsHelper<BrowseProvidedEffects>?
) {
    // In preview no observer, lifecycle handler or effect binding is set up, so props keep
    // whatever value the caller gave them.
    if (isPreview) return

    val runtimeDependencies = componentDependencies.runtimeHelper
    // Props pushed by the runtime reach the UI only through BrowseHomeFeedPropsSetter writing into
    // props; the save and restore callbacks convert the Model to and from a Parcelable under the
    // given key.
    runtimeDependencies.configureViewAsObserver(
        savedStateRegistryOwner,
        onSaveInstanceState,
        initResolvedModel,
        BrowseHomeFeedPropsSetter(props),
        savedStateViewModelKey
    )

    lifecycleOwner.lifecycle.addObserver(
        OolongLifecycleHandler(
            componentDependencies.runtimeHelper,
            removing
        )
    )

    if (effects != null) {
        // Passing effects without a helper is a caller error: checkNotNull throws
        // IllegalStateException before anything is bound.
        checkNotNull(providedEffectsHelper)
        providedEffectsHelper.bind(effects, lifecycleOwner.lifecycleScope)
    }
}
