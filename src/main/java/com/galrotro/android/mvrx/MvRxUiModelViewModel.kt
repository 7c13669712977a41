/*
 * A view model whose state is one async UI model, replaced wholesale on each update, with MvRx
 * debug checks off.
 */
package com.galrotro.android.mvrx

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.RealMvRxStateStore

class MvRxUiModelViewModel<UiModel>(
    initialState: MvRxUiModelState<UiModel>
) : BaseMvRxViewModel<MvRxUiModelState<UiModel>>(
    initialState = initialState,
    debugMode = false,
    stateStore = RealMvRxStateStore(initialState)
) {
    fun updateState(uiModel: Async<UiModel>) {
        setState { copy(uiModel = uiModel) }
    }
}
