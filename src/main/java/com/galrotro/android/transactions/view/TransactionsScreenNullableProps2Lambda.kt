/*
 * Ignores its argument and returns a new TransactionsModel built from fixed values, starting with
 * null and an empty list.
 */
package com.galrotro.android.transactions.view

import com.galrotro.android.transactions.presentation.TransactionsModel

internal object TransactionsScreenNullableProps2Lambda :
  Function1<Void?, TransactionsModel> {
  override fun invoke(p1: Void?): TransactionsModel =
    TransactionsModel(
      null,
      emptyList(),
      true,
      false,
      true,
      1,
      false,
      false,
    )
}
