/*
 * Draws one transaction row for a lazy list: given an index, it takes that transaction from the
 * captured items and renders it through TransactionsComposables, passing the props' authUser as
 * the viewer.
 */
package com.galrotro.android.transactions.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.transactions.presentation.TransactionsProps
import com.galrotro.api.model.transactions.Transaction

/**
 * [LazyList] specific View content.
 */
internal class TransactionItemContent(
  private val items: List<Transaction>,
  private val transactionsProps: TransactionsProps.Content
) {

  @Composable
  operator fun invoke(
    lazyItemScope: LazyItemScope,
    index: Int
  ) {
    // Throws IndexOutOfBoundsException if index is outside items, so the lazy list's item count
    // must come from this same list.
    val transaction = items[index]

    // The props' qualifyCurrencySymbols flag drives EU compliance mode, and every row gets the
    // same 20 dp horizontal padding.
    TransactionsComposables.TransactionItem(
      transaction = transaction,
      viewer = transactionsProps.authUser,
      isEUComplianceMode = transactionsProps.qualifyCurrencySymbols,
      modifier = Modifier.padding(horizontal = 20.dp),
    )
  }
}
