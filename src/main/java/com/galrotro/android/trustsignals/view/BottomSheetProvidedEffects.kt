/*
 * Bridges the presentation's dismiss effect to the host's onDismiss callback, run on the main
 * dispatcher in the runtime's scope.
 */
package com.galrotro.android.trustsignals.view

import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroMessage
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroProvidedEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BottomSheetProvidedEffects(
    private val onDismiss: () -> Unit,
) : VerifiedByGalroTroProvidedEffects {
    /**
     * The message sink goes unused, so no message is sent back; the launched Job is the result.
     */
    override fun dismiss(): suspend (CoroutineScope, (VerifiedByGalroTroMessage) -> Unit) -> Any =
        { scope: CoroutineScope, _: (VerifiedByGalroTroMessage) -> Unit ->
            scope.launch(Dispatchers.Main) {
                onDismiss()
            }
        }
}
