package com.galrotro.android.sellactivitydetail.view

import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shows the toast on the given screen scope rather than the effect's own scope.
internal fun CoroutineScope.showDelistErrorEffect(
    delistErrorMessage: String,
    toastState: State<DesignSystemToastState>,
    onMessage: (SellActivityDetailMessage) -> Unit,
) = launch {
    // Runs on the scope's own dispatcher. State is read when the coroutine runs, not at launch.
    toastState.value.show(delistErrorMessage)
}
