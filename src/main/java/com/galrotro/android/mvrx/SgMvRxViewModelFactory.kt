/*
 * MvRx view-model factory that finds an injector for the host activity and asks that injector's
 * factory for the view model. With subcomponents, the injector comes from the supplied provider or
 * else from the activity itself; without them, it comes from the main component. Cast failures
 * surface as a descriptive error. Initial state is null unless a subclass overrides it.
 */
package com.galrotro.android.mvrx

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.dagger.GalroTroDaggerUtils

/**
 * An implementation of an MvRxViewModelFactory. Before creating this you must have
 * an `Injector` which provides a `Factory` you can use to create `ViewModel`s
 */
open class SgMvRxViewModelFactory<
    State : MvRxState,
    UiModel,
    ViewModel : SgMvRxViewModel<State, UiModel>,
    Injector : SgMvRxViewModelFactory.Injector<State, UiModel, ViewModel, Factory>,
    Factory : SgMvRxViewModel.Factory<State, UiModel, ViewModel>
    >(
    private val useSubcomponent: Boolean = true,
    private val injectorProvider: (ViewModelContext) -> Injector? = { null }
) : MvRxViewModelFactory<ViewModel, State> {

    // Both entry points resolve the injector first, so an unsuitable host activity fails before
    // any overridable hook runs.
    final override fun create(viewModelContext: ViewModelContext, state: State): ViewModel? =
        create(viewModelContext, state, viewModelContext.getInjector())

    final override fun initialState(viewModelContext: ViewModelContext): State? =
        initialState(viewModelContext, viewModelContext.getInjector())

    /**
     * Open to override to provide an initial state
     */
    open fun initialState(viewModelContext: ViewModelContext, injector: Injector): State? {
        return null
    }

    // Casts whatever the injector's factory builds to ViewModel; the factory receives the state
    // MvRx has already chosen.
    open fun create(
        viewModelContext: ViewModelContext,
        state: State,
        injector: Injector
    ): ViewModel = injector.factory.create(state) as ViewModel

    private fun ViewModelContext.getInjector(): Injector = try {
        when (useSubcomponent) {
            // A null from the provider falls back to the activity, which must implement
            // MvRxComponentProvider, or the cast throws ClassCastException, which is caught below.
            true -> injectorProvider(this) ?: (activity as MvRxComponentProvider<Injector>).provideMvRxComponent()
            false -> GalroTroDaggerUtils.getMainComponent<Injector>(activity, "SgMvRxViewModelFactory")
        }
    } catch (cce: ClassCastException) {
        // Rewrapped so the message names the contract the host activity did not meet.
        throw MvRxViewModelFactoryError(cce)
    }

    companion object {
        data class MvRxViewModelFactoryError(
            override val cause: ClassCastException
        ) : RuntimeException(
            "Parent Activities of an MvRxViewModel must implement `MvRxComponentProvider<T>` for a given `Subcomponent` T",
            cause
        )
    }

    interface Injector<
        State : MvRxState,
        UiModel,
        ViewModel : SgMvRxViewModel<State, UiModel>,
        Factory : SgMvRxViewModel.Factory<State, UiModel, ViewModel>
        > {
        val factory: SgMvRxViewModel.Factory<State, UiModel, ViewModel>
    }
}
