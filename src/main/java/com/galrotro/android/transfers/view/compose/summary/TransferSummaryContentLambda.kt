package com.galrotro.android.transfers.view.compose.summary

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProps
import com.galrotro.android.transfers.view.`TransfersNavigationKt$$ExternalSyntheticLambda0`

class TransferSummaryContentLambda(
    val loaded: TransferSummaryProps.Loaded,
    val onResetTransferStatus: () -> Unit,
    val onSubmitTransfer: () -> Unit,
    val isHidden: Boolean,
    val onRetry: () -> Unit,
    val title: String,
    val subtitle: String,
    val buttonText: String,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        paddingArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val values = paddingArg as PaddingValues
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // When the padding's change bits are unset, the padding is compared with the last
        // composition, recording 4 if it changed and 2 if it did not.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as GapComposer).changed(values)) 4 else 2)
        }
        // The content is skipped only when the padding is reported unchanged and execution is not
        // forced.
        val shouldRun = (changed and 0x13) != 18
        val forceFlag = changed and 1
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(forceFlag, shouldRun)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("com.galrotro.android.transfers.view.compose.summary.TransferSummaryScreenContent.<anonymous> (TransferSummaryScreen.kt:268)")
            }
            val transferStatus = loaded.transferStatus
            // Applies the padding that the caller passes in, so content stays clear of the
            // surrounding bars.
            val modifier = PaddingKt.padding(Modifier, values)
            // Remembered transition spec for the status change animation.
            var transitionSpec = gapComposer.rememberedValue()
            if (transitionSpec === Composer.Empty) {
                transitionSpec = `TransfersNavigationKt$$ExternalSyntheticLambda0`(29.toByte())
                gapComposer.updateRememberedValue(transitionSpec)
            }
            // The animation runs whenever transferStatus changes. The content lambda receives the
            // target status, and its captures are refreshed through rememberComposableLambda.
            AnimatedContentKt.AnimatedContent(
                transferStatus,
                modifier,
                transitionSpec as Function1<*, *>,
                null,
                "transfer_status_transition",
                null,
                ComposableLambdaKt.rememberComposableLambda(
                    1024314390,
                    gapComposer,
                    `TransferSummaryScreenKt$$ExternalSyntheticLambda16`(
                        loaded,
                        onResetTransferStatus,
                        onSubmitTransfer,
                        isHidden,
                        onRetry,
                        title,
                        subtitle,
                        buttonText,
                    ),
                ),
                gapComposer,
                1597824,
                40,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            gapComposer.skipToGroupEnd()
        }
        return Unit
    }
}
