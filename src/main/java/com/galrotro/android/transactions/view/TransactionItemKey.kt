/*
 * Keys each lazy-list row by its transaction's id; Compose requires these keys to be unique within
 * the list.
 */
package com.galrotro.android.transactions.view

import com.galrotro.api.model.transactions.Transaction

/**
 * [LazyList] specific item key.
 */
internal class TransactionItemKey(
  private val items: List<Transaction>
) : (Int) -> Any {

  override fun invoke(index: Int): Any {
    return items[index].id
  }
}
