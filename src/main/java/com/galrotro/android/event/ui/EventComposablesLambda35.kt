/*
 * Stores two captured values and, when invoked with two arguments, runs one of four actions chosen
 * by `$r8$classId`. Id 0 moves a listings sheet anchor, id 1 draws EventFailedToLoad, id 2 emits a
 * column with an optional title and message, and any other id draws the remediation screen. For
 * every id except 0, the first argument is the Composer. Only id 2 reads its changed flags from
 * the second argument; the other composable ids pass fixed flags through updateChangedFlags.
 */
package com.galrotro.android.event.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.event.ui.internal.AnchoredConsumer
import com.galrotro.event.presentation.props.ListingsSheetAnchor
import com.galrotro.event.presentation.props.ListingsSheetAnchorTrigger

class `EventComposablesKt$$ExternalSyntheticLambda35` : Function2<Any?, Any?, Any?> {
    @JvmField
    val `$r8$classId`: Byte

    @JvmField
    val `f$0`: Any?

    @JvmField
    val `f$1`: Any?

    constructor(first: Any?, second: Any?, classId: Byte) {
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
    }

    constructor(classId: Byte, changed: Int, first: Any?, second: Any?) {
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
    }

    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        val second = `f$1`
        val first = `f$0`
        when (`$r8$classId`.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val consumer = first as AnchoredConsumer<ListingsSheetAnchor>
                @Suppress("UNCHECKED_CAST")
                val pendingAnchorMove = second as MutableState<Any?>
                val anchor = arg0 as ListingsSheetAnchor
                val trigger = arg1 as ListingsSheetAnchorTrigger?
                pendingAnchorMove.value = PendingAnchorMove(trigger)
                // Snap the consumer to the anchor without animating
                consumer.currentValue = anchor
                // An anchor with no entry in consumer.anchors sets the offset to 0f, so the offset
                // is never null.
                val anchorOffset = consumer.anchors[anchor]
                consumer.offset = anchorOffset ?: 0.0f
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val primaryAction = first as Function0<Any?>
                @Suppress("UNCHECKED_CAST")
                val secondaryAction = second as Function0<Any?>
                val composer = arg0 as Composer
                // The second argument is ignored here, and the flags passed are fixed.
                EventFailedToLoad(primaryAction, secondaryAction, composer, updateChangedFlags(385))
                return Unit
            }
            2 -> {
                val title = first as String?
                val message = second as String?
                val composer = arg0 as Composer
                val changed = arg1 as Int
                // The low two bits of changed carry the change state of the group. When
                // shouldExecute declines, skipToGroupEnd keeps the previous output. Example:
                // changed = 2 gives shouldRender false and forceFlag 0, while changed = 3 gives
                // shouldRender true and forceFlag 1.
                val shouldRender = (changed and 3) != 2
                val forceFlag = changed and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(forceFlag, shouldRender)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.event.ui.FailedToLoad.<anonymous>.<anonymous>.<anonymous> (EventComposables.kt:1169)")
                    }
                    // Builds a column layout with top arrangement and start alignment. Its measure
                    // policy, composition locals, key hash and modifier are written onto the node
                    // after the node is created or reused.
                    val policy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, gapComposer, 0)
                    val hashCode = gapComposer.compositeKeyHashCode.hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val modifier = gapComposer.materializeModifier(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    gapComposer.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused. The updaters below then apply only values that differ from
                    // the stored ones.
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater<ComposeUiNode>(gapComposer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(gapComposer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(gapComposer).set(hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(gapComposer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(gapComposer).set(modifier, ComposeUiNode.SetModifier)
                    // Each branch opens its own replace group, with distinct keys for present and
                    // absent. Switching the title between null and non-null therefore replaces the
                    // group instead of misaligning slots, and the empty group keeps the group
                    // structure balanced.
                    if (title != null) {
                        gapComposer.startReplaceGroup(143627951)
                        DesignSystemText(
                            null, title, DesignSystemTypography.Style.Text1Strong, null, TextAlign.Center, 2, false,
                            0, 1, 0L, null, null, gapComposer, 100860288, 0, 3785
                        )
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(143992015)
                        gapComposer.end(false)
                    }
                    // The message follows the same pattern but uses style Text3 instead of
                    // Text1Strong; both texts are centred.
                    if (message != null) {
                        gapComposer.startReplaceGroup(144079218)
                        DesignSystemText(
                            null, message, DesignSystemTypography.Style.Text3, null, TextAlign.Center, 2, false,
                            0, 1, 0L, null, null, gapComposer, 100860288, 0, 3785
                        )
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(144440399)
                        gapComposer.end(false)
                    }
                    // Closes the node opened by startReusableNode.
                    gapComposer.end(true)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any id other than 0, 1 or 2 renders the remediation screen with the captured
                // props.
                val composables = first as RemediationComposables
                val props = second as RemediationComposables.Props
                val composer = arg0 as Composer
                composables.RemediationScreen(props, composer, updateChangedFlags(49))
                return Unit
            }
        }
    }
}
