/*
 * Hides the buyer-guarantee bottom sheet by setting a shared Compose flag to false inside a
 * coroutine on the main dispatcher, and returns the launched Job to the caller.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.MutableState
import com.galrotro.performer.presentation.logic.PerformerMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PerformerBuyerGuaranteeDismissedEffect(
    private val showBuyerGuaranteeBottomSheet: MutableState<Boolean>,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        send: (PerformerMessage) -> Unit,
    ): Job = scope.launch(Dispatchers.Main) {
        // Because this is a MutableState write, composables reading the flag recompose with the
        // sheet hidden.
        showBuyerGuaranteeBottomSheet.value = false
    }
}
