/*
 * Holds one TransactionsProps.Content and passes it to composables.TransactionsContent whenever it
 * is invoked as a composable.
 */
package com.galrotro.android.transactions.view

import androidx.compose.runtime.Composable
import com.galrotro.android.transactions.presentation.TransactionsProps

internal class TransactionsContentLambda(
  private val composables: TransactionsComposables,
  private val content: TransactionsProps.Content
) {
  /**
   * Draws the held content.
   */
  @Composable
  operator fun invoke() {
    composables.TransactionsContent(content)
  }
}
