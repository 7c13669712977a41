/*
 * Turns a lazy-list index into a stable key by applying the key function to the item at that
 * index. An index outside items throws.
 */
package com.galrotro.android.accountcredits.view

import com.galrotro.android.accountcredits.presentation.TransactionHistoryItemProps
import kotlinx.collections.immutable.ImmutableList

class LazyItemKeyLookup(
    private val key: (TransactionHistoryItemProps) -> Any,
    private val items: ImmutableList<TransactionHistoryItemProps>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(item)
    }
}
