package com.galrotro.android.transfers.view.compose.summary

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import com.google.protobuf.`MessageSchema$$ExternalSyntheticOutline1`
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProps
import com.galrotro.android.transfers.view.compose.TransferCreationComposables
import com.galrotro.presentation.Async
import kotlin.`LazyKt$$ExternalSyntheticBUOutline0`

/**
 * Composable lambda of the transfer summary screen: [classId] 0 draws the header,
 * any other value draws the footer.
 */
class TransferSummaryLambda(
    val loaded: TransferSummaryProps.Loaded,
    val onClose: () -> Unit,
    val isSubmitting: Boolean,
    val classId: Byte,
) : Function2<Any?, Any?, Any?> {
    /**
     * classId picks the body: 0 draws the header, any other value draws the footer. Both return
     * Unit, except the one early null return in the footer.
     */
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        // Stays null for every status but Failure, so the header shows a back action only after a
        // failed transfer.
        var onBack: (() -> Unit)? = null
        val uninitialized = Async.Uninitialized
        when (classId.toInt()) {
            0 -> {
                val transferStatus = loaded.transferStatus
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The group runs unless the changed flags report no change, or shouldExecute is
                // forced by the low bit. Otherwise skipToGroupEnd keeps the previously composed
                // content.
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(forceFlag, shouldRun)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.transfers.view.compose.summary.TransferSummaryScreenContent.<anonymous> (TransferSummaryScreen.kt:224)")
                    }
                    val title: String
                    // Loading and Uninitialized get the summary title. Failure and Success get an
                    // empty title, because their own screens carry the message.
                    if (transferStatus !is Async.Failure && transferStatus !is Async.Success) {
                        if (transferStatus !is Async.Loading && transferStatus != uninitialized) {
                            // Any status outside the four known kinds throws here instead of
                            // drawing a header.
                            throw `MessageSchema$$ExternalSyntheticOutline1`.m(gapComposer, -822480278, false)
                        }
                        title = `MessageSchema$$ExternalSyntheticOutline1`.m(
                            gapComposer,
                            -822475367,
                            com.galrotro.android.R.string.sg_transfers_summary_title,
                            gapComposer,
                            false,
                        )
                    } else {
                        // An empty replace group is still opened and closed, so this branch keeps
                        // a group of its own in the slot table.
                        gapComposer.startReplaceGroup(273001400)
                        gapComposer.end(false)
                        title = ""
                    }
                    // Only a failed transfer offers a way back to reset the status.
                    if (transferStatus is Async.Failure) {
                        onBack = loaded.onResetTransferStatus
                    }
                    // The close action is hidden while a submission is in flight, so the screen
                    // cannot be dismissed mid-transfer.
                    val showClose = !isSubmitting
                    TransferCreationComposables.`TransferCreationHeader$com_galrotro_sg_transfers__sg_transfers_view_release`(
                        196608,
                        gapComposer,
                        null,
                        title,
                        onBack,
                        onClose,
                        showClose,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val transferStatus = loaded.transferStatus
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(forceFlag, shouldRun)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.transfers.view.compose.summary.TransferSummaryScreenContent.<anonymous> (TransferSummaryScreen.kt:239)")
                    }
                    // Inlined Box(contentAlignment = Center) layout node.
                    val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(gapComposer).hashCode()
                    val localMap: PersistentCompositionLocalMap = gapComposer.currentCompositionLocalScope()
                    val modifier: Modifier = ComposedModifierKt.materializeModifier(gapComposer, Modifier)
                    val constructor = ComposeUiNode.Constructor
                    // Opens the Box's reusable node group, which the end(true) after the overlay
                    // closes. A new node is created only while inserting; on recomposition the
                    // existing node is reused and its properties are updated below.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, modifier, ComposeUiNode.SetModifier)
                    val buttonText: String
                    // While loading, the label is a single space and no string resource is read.
                    // The Loading branch still opens its own replace group.
                    if (transferStatus is Async.Loading) {
                        gapComposer.startReplaceGroup(-1160704208)
                        gapComposer.end(false)
                        buttonText = " "
                    } else {
                        val groupKey: Int
                        val textRes: Int
                        // Uninitialized offers "transfer now", Failure offers retry, and Success
                        // offers done. Any other status throws.
                        if (transferStatus is Async.Uninitialized) {
                            groupKey = 239656294
                            textRes = com.galrotro.android.R.string.sg_transfers_transfer_now_button
                        } else if (transferStatus is Async.Failure) {
                            groupKey = 239659632
                            textRes = com.galrotro.android.R.string.sg_retry
                        } else {
                            if (transferStatus !is Async.Success) {
                                throw `MessageSchema$$ExternalSyntheticOutline1`.m(gapComposer, 239650653, false)
                            }
                            groupKey = 239662287
                            textRes = com.galrotro.android.R.string.sg_done
                        }
                        buttonText = `MessageSchema$$ExternalSyntheticOutline1`.m(gapComposer, groupKey, textRes, gapComposer, false)
                    }
                    val onClick: () -> Unit
                    // Success closes the screen. Failure, Uninitialized and Loading all call
                    // onSubmitTransfer, so retry resubmits the same transfer.
                    if (transferStatus !is Async.Failure && transferStatus != uninitialized &&
                        transferStatus != Async.Loading
                    ) {
                        if (transferStatus !is Async.Success) {
                            `LazyKt$$ExternalSyntheticBUOutline0`.m()
                            return null
                        }
                        onClick = onClose
                    } else {
                        onClick = loaded.onSubmitTransfer
                    }
                    val submitting = isSubmitting
                    // The button is enabled only while not submitting, which blocks a second
                    // submit during a request.
                    TransferCreationComposables.TransferCreationFooter(
                        buttonText,
                        onClick,
                        !submitting,
                        null,
                        gapComposer,
                        24576,
                        8,
                    )
                    // The overlay is shown only while submitting. It is drawn after the footer
                    // inside the same centered Box, so it sits on top.
                    AnimatedVisibilityKt.AnimatedVisibility(
                        submitting,
                        null,
                        null,
                        null,
                        null,
                        `ComposableSingletons$TransferSummaryScreenKt`.`_lambda$_1809815963`,
                        gapComposer,
                        196608,
                        30,
                    )
                    // Closes the node group opened by startReusableNode. It must come before the
                    // trace end and must pair exactly with that call.
                    gapComposer.end(true)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
