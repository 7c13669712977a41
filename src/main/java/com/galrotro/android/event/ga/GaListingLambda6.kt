/*
 * Composes one quantity circle in a lazy list: for its index it chooses the selected or the normal
 * label, builds circle props and attaches a remembered tap handler that reports the index through
 * onQuantitySelected. The Compose change bits in changed decide whether the body runs or the whole
 * group is skipped.
 */
package com.galrotro.android.event.ga

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.galrotro.android.event.ga.filters.GATicketQuantityCircleComposables
import com.galrotro.android.event.ga.filters.GATicketQuantityCircleProps

public class GaListingLambda6 : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    public val selectedIndex: Int

    public val selectedLabels: kotlin.Array<String>

    public val labels: kotlin.Array<String>

    public val onQuantitySelected: Function1<Int, Unit>

    public constructor(
        selectedIndex: Int,
        onQuantitySelected: Function1<Int, Unit>,
        selectedLabels: kotlin.Array<String>,
        labels: kotlin.Array<String>
    ) {
        this.selectedIndex = selectedIndex
        this.selectedLabels = selectedLabels
        this.labels = labels
        this.onQuantitySelected = onQuantitySelected
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty: Int = changed
        // When the caller supplied no change information for index (bits 0x30 clear), the composer
        // is asked, which sets 32 if the index changed and 16 if it did not.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if ((composer as GapComposer).changed(index)) 32 else 16
        }
        val gapComposer: GapComposer = composer as GapComposer
        // The body runs unless the change bits show unchanged inputs and the composer allows
        // skipping.
        if (gapComposer.shouldExecute(dirty and 1, (dirty and 0x91) != 144)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    "com.galrotro.android.event.ga.GaListingComposables.QuantityHeader.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GaListingComposables.kt:195)"
                )
            }
            val isSelected: Boolean = index == this.selectedIndex
            // selectedLabels is read only at selectedIndex, so only that entry has to exist.
            val text: String = if (isSelected) this.selectedLabels[index] else this.labels[index]
            val props: GATicketQuantityCircleProps = GATicketQuantityCircleProps(
                text = text,
                isSelected = isSelected
            )
            // The handler is rebuilt only when the callback or the index changed, so otherwise the
            // circle receives the same remembered lambda.
            val invalid: Boolean = gapComposer.changed(this.onQuantitySelected) or ((dirty and 0x70) == 32)
            var updated: Any? = gapComposer.rememberedValue()
            if (invalid || updated === Composer.Empty) {
                // Tag 0 of GaListingLambda7 just passes the index to the callback.
                updated = GaListingLambda7(this.onQuantitySelected, index, 0.toByte())
                gapComposer.updateRememberedValue(updated)
            }
            val onTap: Function0<Unit> = updated as Function0<Unit>
            GATicketQuantityCircleComposables.GATicketQuantityCircle(props, onTap, null, gapComposer, 3072)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            gapComposer.skipToGroupEnd()
        }
    }
}
