package com.galrotro.android.transactions.view

import androidx.compose.runtime.State
import com.galrotro.android.transactions.presentation.TransactionsProps

/**
 * Requests the next page of transactions while [shouldLoadMore] is true.
 */
internal class TransactionsContentLoadMoreEffect(
  private val transactionsProps: TransactionsProps.Content,
  private val shouldLoadMore: State<Boolean>,
) {

  operator fun invoke() {
    // State is read at each call, so the latest value decides whether a page is requested.
    if (shouldLoadMore.value) {
      transactionsProps.onLoadMore.invoke()
    }
  }
}
