/*
 * Draws one lazy-list row directly against the Composer. When the caller has not decided whether
 * scope or index changed, it fills in the dirty bits by comparing them. If the row cannot be
 * skipped, it renders the item at that index as TransactionHistoryItem inside a replace group,
 * telling it whether the year section has heading text.
 */
package com.galrotro.android.accountcredits.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.galrotro.android.accountcredits.presentation.TransactionHistoryItemProps
import com.galrotro.android.accountcredits.presentation.TransactionHistoryYearProps
import kotlinx.collections.immutable.ImmutableList

// Row content for each transaction of a year section in the transaction history list.
class TransactionHistoryItemContent(
    private val items: ImmutableList<TransactionHistoryItemProps>,
    private val yearInlined: TransactionHistoryYearProps,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val gapComposer = composer as GapComposer
        var dirty = changed
        // Mask 6 clear means the caller left scope undecided; it is then compared, giving 4 if
        // changed and 2 if the same.
        if ((changed and 6) == 0) {
            dirty = dirty or if (gapComposer.changed(scope)) 4 else 2
        }

        // The same check is made for index in mask 0x30: 32 if changed, 16 if the same.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (gapComposer.changed(index)) 32 else 16
        }

        // For example, changed 0 with the same scope and index gives dirty 2 | 16 = 0x12, and 0x12
        // and 0x93 is 0x12, not 0x92, so the second argument is true.
        if (gapComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 0x92)) {
            if (isTraceInProgress()) {
                traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // The index comes from the lazy list and must lie within items, or this throws.
            val item = items[index]
            gapComposer.startReplaceGroup(705699933)
            AccountCreditsComposables.TransactionHistoryItem(item, yearInlined.headingText != null, null, gapComposer, 3072)
            // Closes the replace group opened above; the start and end calls must stay paired.
            gapComposer.end(false)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            gapComposer.skipToGroupEnd()
        }
    }
}
