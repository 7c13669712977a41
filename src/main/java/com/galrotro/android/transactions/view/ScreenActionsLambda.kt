package com.galrotro.android.transactions.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ScreenActionsLambda(
  private val composables: TransactionsComposables,
  private val onFirst: () -> Unit,
  private val onSecond: () -> Unit
) : Function2<Composer, Int, Unit> {
  /**
   * Ignores p2 and passes both callbacks to Screen with fixed changed flags.
   */
  override fun invoke(p1: Composer, p2: Int) {
    composables.Screen(onFirst, onSecond, p1, updateChangedFlags(385))
  }
}
