package com.galrotro.android.transactions.view

import androidx.compose.runtime.Composable

internal class ScreenActionsLambda(
  private val composables: TransactionsComposables,
  private val onFirst: () -> Unit,
  private val onSecond: () -> Unit
) {
  /**
   * Draws the screen with both callbacks: the first signs in, the second retries.
   */
  @Composable
  operator fun invoke() {
    composables.Screen(onFirst, onSecond)
  }
}
