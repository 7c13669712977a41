/*
 * Returns null for every index, meaning no key. It still reads items[index], so an out-of-range
 * index throws.
 */
package com.galrotro.android.accountcredits.view

import com.galrotro.android.accountcredits.presentation.TransactionHistoryItemProps
import kotlinx.collections.immutable.ImmutableList

class LazyItemNoKey(
    private val items: ImmutableList<TransactionHistoryItemProps>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
