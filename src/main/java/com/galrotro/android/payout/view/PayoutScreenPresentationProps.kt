package com.galrotro.android.payout.view

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import kotlinx.coroutines.CoroutineScope

/**
 * Effect run by the payout screen's presentation props: registers the view as an observer of the
 * runtime and ties the runtime to the lifecycle. Does nothing in previews.
 */
internal fun <Msg : Any, S : Parcelable, M : Any, P : Any> payoutScreenPresentationProps(
    isPreview: Boolean,
    dependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<Msg, M, P, S>>,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (M) -> S?,
    initModel: (S?) -> M,
    savedStateKey: String,
    lifecycleOwner: LifecycleOwner,
    lifecycleIsRemoving: () -> Boolean,
    props: MutableState<P?>,
): suspend CoroutineScope.() -> Unit = {
    if (!isPreview) {
        // Props are written from the runtime callback into Compose state, so the view renders
        // whatever the runtime last emitted instead of keeping its own copy.
        dependencies.runtimeHelper.configureViewAsObserver(
            savedStateRegistryOwner,
            onSaveInstanceState,
            initModel,
            { props.value = it },
            savedStateKey,
        )
        // The removal check is passed as a function, so it is evaluated when a lifecycle event
        // arrives, not when the handler is registered.
        lifecycleOwner.lifecycle.addObserver(
            OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving)
        )
    }
}
