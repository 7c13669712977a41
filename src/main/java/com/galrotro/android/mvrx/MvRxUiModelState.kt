/*
 * Holds one async UI model as MvRx state, starting uninitialized.
 */
package com.galrotro.android.mvrx

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class MvRxUiModelState<UiModel>(
    val uiModel: Async<UiModel> = Uninitialized
) : MvRxState
