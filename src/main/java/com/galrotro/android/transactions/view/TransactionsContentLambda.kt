package com.galrotro.android.transactions.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.android.transactions.presentation.TransactionsProps

internal class TransactionsContentLambda(
  private val composables: TransactionsComposables,
  private val content: TransactionsProps.Content
) : Function2<Composer, Int, Unit> {
  /**
   * Draws the held content, ignoring p2 and passing fixed changed flags.
   */
  override fun invoke(p1: Composer, p2: Int) {
    composables.TransactionsContent(content, p1, updateChangedFlags(49))
  }
}
