/*
 * Launches onGoBack on the Main dispatcher in the receiver scope. It returns the Job at once,
 * without waiting for onGoBack to run.
 */
package com.galrotro.parties.view.compose.claim

import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun CoroutineScope.goBackEffect(
  dispatch: (PartiesGuestClaimMessage) -> Unit,
  onGoBack: () -> Unit,
): Job = launch(Dispatchers.Main) { onGoBack() }
