package com.galrotro.android.helpchat.view

import androidx.compose.runtime.MutableState

// Resets the state before running the action.
private class HelpChatActionLambda(
    private val state: MutableState<Boolean>,
    private val action: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    // Cleared before the action runs, so it stays false even if the action throws.
    state.value = false
    action()
  }
}
