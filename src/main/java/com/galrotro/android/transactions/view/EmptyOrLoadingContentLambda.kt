package com.galrotro.android.transactions.view

import androidx.compose.runtime.Composable

// variant 0 draws the empty content, any other value the loading content.
internal class EmptyOrLoadingContentLambda(
  private val composables: TransactionsComposables,
  private val variant: Byte
) {
  @Composable
  operator fun invoke() {
    when (variant.toInt()) {
      0 -> composables.EmptyContent()
      else -> composables.LoadingContent()
    }
  }
}
