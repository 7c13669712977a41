/*
 * Launches the go-back callback in the given scope on the main dispatcher and returns the started
 * Job without waiting for it.
 */
package com.galrotro.twofactor.view

import com.galrotro.twofactor.presentation.Message

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoBackEffect(
    private val onGoBack: () -> Unit,
) {
    suspend operator fun CoroutineScope.invoke(
        dispatch: (Message) -> Unit,
    ) = launch(Dispatchers.Main) { onGoBack() }
}
