/*
 * Runs the onDismiss callback on the main dispatcher within the given scope and returns the
 * launched Job.
 */
package com.galrotro.android.trustsignals.view

import com.galrotro.android.trustsignals.presentation.VerifiedPerformerMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class VerifiedPerformerDismissEffect(
    private val onDismiss: () -> Unit,
) {
    /**
     * emit is never called, so dismissal sends no message.
     */
    operator fun invoke(scope: CoroutineScope, emit: (VerifiedPerformerMessage) -> Unit): Job {
        return scope.launch(Dispatchers.Main) {
            onDismiss()
        }
    }
}
