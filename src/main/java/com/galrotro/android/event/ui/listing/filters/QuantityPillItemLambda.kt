package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Item content for the quantity pill row. The item index is used both to read names and labels and
 * as the quantity the pill stands for.
 */
class QuantityPillItemLambda(
    val longValue: Long,
    val onSelect: (Long) -> Unit,
    val names: Array<String>,
    val labels: Array<String>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(arg0: LazyItemScope, arg1: Int, arg2: Composer, arg3: Int) {
        val i = arg1
        var changed = arg3
        // Bits 4-5 carry the verdict for the index. When the caller leaves them at 0, the composer
        // decides and 32 (changed) or 16 (same) is recorded.
        if ((changed and 0x30) == 0) {
            changed = changed or if ((arg2 as GapComposer).changed(i)) 32 else 16
        }
        val composer = arg2 as GapComposer
        if (composer.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
            if (isTraceInProgress()) {
                traceEventStart("com.galrotro.android.event.ui.listing.filters.ComposeListingFilters.QuantityPillRow.<anonymous>.<anonymous>.<anonymous> (ComposeListingFilters.kt:323)")
            }
            val l = i.toLong()
            // A pill is selected when its index equals the stored quantity. For example, longValue
            // 2 highlights the item at index 2.
            val selected = this.longValue == l

            // names and labels must hold at least as many entries as the row has items. Otherwise
            // the index throws.
            ComposeListingFilters.QuantityPill(
                l,
                names[i],
                labels[i],
                selected,
                onSelect,
                composer,
                196608,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
