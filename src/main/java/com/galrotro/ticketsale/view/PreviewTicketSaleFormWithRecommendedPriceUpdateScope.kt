package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.android.design.compose.preview.SgPreview

internal class PreviewTicketSaleFormWithRecommendedPriceUpdateScope(
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        unused: Int,
    ) {
        val updatedChanged = updateChangedFlags(changed or 1)
        // The same key goes to traceEventStart, tying the trace event to this restart group.
        val restartComposer = composer.startRestartGroup(-1151766216)
        // Skips only when the changed flags are zero and the composer allows skipping. Otherwise
        // the recommended price preview is emitted.
        if (updatedChanged == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // Trace events are emitted only while a trace is in progress.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1151766216,
                    updatedChanged,
                    -1,
                    "com.galrotro.ticketsale.view.PreviewTicketSaleFormWithRecommendedPrice (TicketSaleFormComposables.kt:571)",
                )
            }
            SgPreview(`ComposableSingletons$TicketSaleFormComposablesKt`.lambda_4, restartComposer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        // Lets the preview recompose itself when its scope is invalidated
        restartComposer.endRestartGroup()?.updateScope(PreviewTicketSaleFormWithRecommendedPriceUpdateScope(updatedChanged))
    }
}
