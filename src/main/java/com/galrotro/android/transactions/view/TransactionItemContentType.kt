/*
 * Gives every transaction row in a lazy list the same null content type.
 */
package com.galrotro.android.transactions.view

import com.galrotro.api.model.transactions.Transaction

/**
 * [LazyList] specific View content type.
 */
internal class TransactionItemContentType(
  private val items: List<Transaction>,
) : (Int) -> Any? {

  /**
   * An index outside items still throws before null is returned.
   */
  override fun invoke(index: Int): Any? {
    items[index]
    return null
  }
}
