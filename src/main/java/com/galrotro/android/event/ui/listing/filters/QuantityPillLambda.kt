package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.`AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda5`
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleIcon
import androidx.compose.material.Button
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.galrotro.android.event.ui.listing.vertical.VerticalListRowComposables

/**
 * Backs three unrelated lambdas: classId 0 is a quantity pill button, 1 a selection handle and 2 a
 * seat feature tag. value, second, flag and longValue change meaning with the constructor used.
 */
class QuantityPillLambda : Function2<Any?, Any?, Unit> {
    val classId: Byte
    val longValue: Long
    val flag: Boolean
    val value: Any
    val second: Any

    constructor(
        props: ComposeListingFilters.QuantityPill.Props,
        selected: Boolean,
        function: (Long) -> Unit,
        l: Long,
    ) {
        this.classId = 0
        this.value = props
        this.flag = selected
        this.second = function
        this.longValue = l
    }

    constructor(
        composables: VerticalListRowComposables,
        l: Long,
        content: ComposableLambdaImpl,
        i: Int,
        i1: Int,
    ) {
        // i is dropped. Only whether i1 is non-zero is kept, and invoke turns that back into 1 or
        // 0 for SeatFeatureTag.
        this.classId = 2
        this.value = composables
        this.longValue = l
        this.second = content
        this.flag = i1 != 0
    }

    constructor(
        l: Long,
        isLeft: Boolean,
        modifier: Modifier,
        provider: OffsetProvider,
    ) {
        this.classId = 1
        this.longValue = l
        this.flag = isLeft
        this.value = modifier
        this.second = provider
    }

    override fun invoke(arg0: Any?, arg1: Any?) {
        val companion: Modifier = Modifier
        // Composer.Empty marks a remembered slot that was never written. Each remember block below
        // recomputes when its slot is empty or one of its keys changed.
        val empty = Composer.Empty
        when (this.classId.toInt()) {
            0 -> {
                val uiModel = this.value as ComposeListingFilters.QuantityPill.Props
                val function = this.second as (Long) -> Unit
                val changed = arg1 as Int
                val composer = arg0 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.event.ui.listing.filters.ComposeListingFilters.QuantityPill.<anonymous> (ComposeListingFilters.kt:378)")
                    }
                    // 100 percent corners give the pill fully rounded ends.
                    val shape = RoundedCornerShape(100)
                    val buttonColors = uiModel.buttonColors
                    val borderStroke = uiModel.borderStroke
                    val contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
                    // A 1dp minimum is applied before Button's own default minimum size, so the
                    // pill is sized by its text and padding rather than the button default.
                    val modifier = companion.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
                    // The semantics block is rebuilt only when flag changes. It exposes the
                    // selected state to accessibility services.
                    val flagChanged = composer.changed(this.flag)
                    var semanticsBlock = composer.rememberedValue()
                    if (flagChanged || semanticsBlock === empty) {
                        val block: SemanticsPropertyReceiver.() -> Unit = { selected = flag }
                        semanticsBlock = block
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val modifier1 = modifier.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
                    // The click lambda is rebuilt only when the callback or the quantity changes.
                    // Otherwise Button receives the same remembered instance.
                    val clickChanged = composer.changed(function) or composer.changed(this.longValue)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        val click: () -> Unit = { function.invoke(this.longValue) }
                        onClick = click
                        composer.updateRememberedValue(onClick)
                    }
                    Button(
                        onClick as () -> Unit,
                        modifier1,
                        false,
                        null,
                        shape,
                        borderStroke,
                        buttonColors,
                        contentPadding,
                        rememberComposableLambda(
                            220205865,
                            composer,
                            QuantityPillContentLambda(0.toByte(), uiModel),
                        ),
                        composer,
                        905994240,
                        12,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val modifier = this.value as Modifier
                val handlePosition = this.second as OffsetProvider
                val changed = arg1 as Int
                val composer = arg0 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("androidx.compose.foundation.text.selection.SelectionHandle.<anonymous>.<anonymous> (AndroidSelectionHandles.android.kt:86)")
                    }
                    // 9205357640488583168 is the packed form of DpSize.Unspecified
                    if (this.longValue != 9205357640488583168L) {
                        // With a specified size, the icon sits in a row at least that large. A
                        // handle with flag set is pushed to the right edge, and the other handle
                        // to the left edge.
                        composer.startReplaceGroup(3458246)
                        val horizontal = if (this.flag) {
                            Arrangement.Absolute.Right
                        } else {
                            Arrangement.Absolute.Left
                        }
                        // The long packs both dimensions. Width becomes the row's minimum width
                        // and height its minimum height.
                        val size = DpSize(this.longValue)
                        val modifier1 = modifier.requiredSizeIn(minWidth = size.width, minHeight = size.height)
                        val policy = rowMeasurePolicy(horizontal, Alignment.Top, composer, 0)
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalScope()
                        val modifier2 = composer.materializeModifier(modifier1)
                        val factory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        // A new layout node is created on first insertion. On recomposition the
                        // existing node is reused, and the updaters below only rewrite what
                        // differs.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(composer).set(hashCode, ComposeUiNode.SetCompositeKeyHash)
                        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                        Updater<ComposeUiNode>(composer).set(modifier2, ComposeUiNode.SetModifier)
                        val providerChanged = composer.changedInstance(handlePosition)
                        var iconVisible = composer.rememberedValue()
                        if (providerChanged || iconVisible === empty) {
                            // The byte argument differs between the two branches (0 here, 1
                            // below), so each branch builds a different visibility lambda from the
                            // same provider.
                            iconVisible = `AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda5`(handlePosition, 0.toByte())
                            composer.updateRememberedValue(iconVisible)
                        }
                        // The caller's modifier is already on the row, so the icon gets a bare
                        // Modifier. The unspecified-size branch below puts the caller's modifier
                        // directly on the icon.
                        SelectionHandleIcon(6, composer, companion, iconVisible as Function0<*>, this.flag)
                        // end(true) closes the node opened by startReusableNode, and end(false)
                        // closes the replace group. This order must match the starts.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        // Separate group keys let a switch between specified and unspecified sizes
                        // replace the group instead of reusing mismatched slots.
                        composer.startReplaceGroup(4389176)
                        val providerChanged = composer.changedInstance(handlePosition)
                        var iconVisible = composer.rememberedValue()
                        if (providerChanged || iconVisible === empty) {
                            iconVisible = `AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda5`(handlePosition, 1.toByte())
                            composer.updateRememberedValue(iconVisible)
                        }
                        SelectionHandleIcon(0, composer, modifier, iconVisible as Function0<*>, this.flag)
                        composer.end(false)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val uiModel = this.value as VerticalListRowComposables
                val content = this.second as ComposableLambdaImpl
                val composer = arg0 as Composer

                // The fixed flags 433 are replayed here, not flags stored at construction.
                uiModel.SeatFeatureTag(
                    this.longValue,
                    content,
                    composer,
                    updateChangedFlags(433),
                    if (this.flag) 1 else 0,
                )
            }
        }
    }
}
