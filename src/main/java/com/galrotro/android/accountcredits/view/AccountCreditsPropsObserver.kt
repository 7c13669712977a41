/*
 * Connects the account credits Oolong runtime helper to the view, except in previews, where it
 * does nothing. configureViewAsObserver receives the saved-state hooks and a PropsStateUpdater, so
 * each props value from the runtime lands in the given MutableState. An OolongLifecycleHandler is
 * then added to the owner's lifecycle, with lifecycleIsRemoving telling it whether the view is
 * being removed.
 */
package com.galrotro.android.accountcredits.view

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.accountcredits.presentation.AccountCreditsMessage
import com.galrotro.android.accountcredits.presentation.AccountCreditsModel
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.android.accountcredits.presentation.AccountCreditsScreenProps
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies

fun configurePropsObserver(
    isPreview: Boolean,
    dependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<AccountCreditsMessage, AccountCreditsModel, AccountCreditsScreenProps, Parcelable>>,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (AccountCreditsModel) -> Parcelable?,
    initModel: (Parcelable?) -> AccountCreditsModel,
    savedStateKey: String,
    lifecycleOwner: LifecycleOwner,
    lifecycleIsRemoving: () -> Boolean,
    props: MutableState<AccountCreditsScreenProps?>,
) {
    if (!isPreview) {
        // The same savedStateKey must be used on every creation so that initModel receives the
        // Parcelable that onSaveInstanceState stored earlier.
        dependencies.runtimeHelper.configureViewAsObserver(
            savedStateRegistryOwner,
            onSaveInstanceState,
            initModel,
            PropsStateUpdater(props),
            savedStateKey,
        )
        // A new handler is added on each call, so calling this twice for one lifecycle owner
        // registers two observers.
        lifecycleOwner.lifecycle.addObserver(OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving))
    }
}
