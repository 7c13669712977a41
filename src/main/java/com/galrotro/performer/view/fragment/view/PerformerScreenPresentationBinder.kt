/*
 * Connects the performer screen to its Oolong runtime helper, except in preview mode. It registers
 * a PerformerPropsObserver as the view observer, with callbacks for saving and restoring the
 * model. It then attaches an OolongLifecycleHandler to the lifecycle owner and binds the screen's
 * provided effects to that owner's lifecycleScope. The props MutableState given here is the one
 * the observer writes, so UI reading it receives the runtime's output.
 */
package com.galrotro.performer.view.fragment.view

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.domain.common.presentation.GalroTroApiFailureProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.performer.presentation.effect.PerformerProvidedEffects
import com.galrotro.performer.presentation.logic.PerformerMessage
import com.galrotro.performer.presentation.logic.PerformerModel
import com.galrotro.performer.presentation.props.PerformerScreen
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.RetriableProps
import kotlinx.coroutines.CoroutineScope

internal class PerformerScreenPresentationBinder(
    private val isPreview: Boolean,
    private val dependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<PerformerMessage, PerformerModel, AsyncProps<PerformerScreen, RetriableProps<GalroTroApiFailureProps>>, Parcelable>>,
    private val savedStateRegistryOwner: SavedStateRegistryOwner,
    private val onSaveInstanceState: (PerformerModel) -> Parcelable?,
    private val initModel: (Parcelable?) -> PerformerModel,
    private val savedStateKey: String,
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleIsRemoving: () -> Boolean,
    private val providedEffects: PerformerScreenProvidedEffects,
    private val props: MutableState<AsyncProps<PerformerScreen, RetriableProps<GalroTroApiFailureProps>>?>,
    private val providedEffectsHelper: ProvidedEffectsHelper<PerformerProvidedEffects>?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Returning before any setup means providedEffectsHelper may be null in preview without
        // triggering the check below.
        if (isPreview) return

        // Registration uses savedStateKey. onSaveInstanceState turns the model into a Parcelable
        // to save, and initModel builds the starting model from the restored Parcelable, which may
        // be null.
        dependencies.runtimeHelper.configureViewAsObserver(
            savedStateRegistryOwner,
            onSaveInstanceState,
            initModel,
            PerformerPropsObserver(props),
            savedStateKey,
        )

        // lifecycleIsRemoving is passed as a function, so the handler reads its value when it
        // calls it rather than once here. Each invoke adds another observer, so this should run
        // once per lifecycle owner.
        lifecycleOwner.lifecycle.addObserver(OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving))

        // Outside preview, a missing helper throws IllegalStateException. Effects are bound to
        // lifecycleScope rather than to the scope argument, so their lifetime follows the
        // lifecycle owner.
        checkNotNull(providedEffectsHelper).bind(providedEffects, lifecycleOwner.lifecycleScope)
    }
}
