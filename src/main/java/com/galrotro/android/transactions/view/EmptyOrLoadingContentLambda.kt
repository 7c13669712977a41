package com.galrotro.android.transactions.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// variant 0 draws the empty content, any other value the loading content.
internal class EmptyOrLoadingContentLambda(
  private val composables: TransactionsComposables,
  private val variant: Byte
) : Function2<Composer, Int, Unit> {
  /**
   * p2 is never read; either branch gets the same fixed changed flags.
   */
  override fun invoke(p1: Composer, p2: Int) {
    when (variant.toInt()) {
      0 -> composables.EmptyContent(p1, updateChangedFlags(7))
      else -> composables.LoadingContent(p1, updateChangedFlags(7))
    }
  }
}
