/*
 * Abstract base for MvRx view models typed by state and UI model. It logs state changes only in
 * debug mode, adds a helper that folds only successful async results into state, and declares a
 * factory that builds instances from an initial state.
 */
package com.galrotro.android.mvrx

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxStateStore
import com.airbnb.mvrx.RealMvRxStateStore
import com.airbnb.mvrx.Success
import io.reactivex.Observable

/**
 * SgMvRxViewModel extends BaseMvRxViewModel to create a typical MvRx ViewModel
 * with a UiModel specified in its types
 */
abstract class SgMvRxViewModel<State : MvRxState, UiModel>(
    initialState: State,
    debugMode: Boolean = false,
    stateStore: MvRxStateStore<State> = RealMvRxStateStore(initialState)
) : BaseMvRxViewModel<State>(initialState, debugMode, stateStore) {

    init {
        if (debugMode) {
            logStateChanges()
        }
    }

    /**
     * builds UiModel by looking through state
     */
    abstract fun buildUiModel(state: MvRxState): Async<*>

    fun <T> Observable<T>.executeOnSuccess(
        stateReducer: State.(Async<T>) -> State
    ) {
        // Loading and failure emissions return the state unchanged, so only Success reaches the
        // reducer; Loading then Success(x) gives a single state change.
        execute { async ->
            if (async is Success) {
                stateReducer.invoke(this, async)
            } else {
                this
            }
        }
    }

    interface Factory<State : MvRxState, UiModel, ViewModel : SgMvRxViewModel<State, UiModel>> {
        fun create(initialState: MvRxState): SgMvRxViewModel<*, *>
    }
}
