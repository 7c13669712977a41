/*
 * Accepts any TransactionsModel, does nothing with it, and always returns null.
 */
package com.galrotro.android.transactions.view

import com.galrotro.android.transactions.presentation.TransactionsModel

internal object TransactionsScreenNullableProps3Lambda : Function1<TransactionsModel, Void?> {
  override fun invoke(p1: TransactionsModel): Void? = null
}
