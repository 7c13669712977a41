/*
 * Renders one list item inside a center-aligned Box whose modifier chain starts with the per-item
 * modifier and then adds the shared one. The id chosen at construction fixes the mode: 0 reads the
 * item as an Int and shows it as centered Eyebrow2 text, and any other value reads it as a
 * TicketFaceFieldMeta.SeatAttribute and shows a 14-size icon tinted with color. Both branches
 * first merge changedFlags with the composer's change checks into dirty flags, then either emit
 * the Box node with its content or skip the whole group. The composer passed in must be a
 * GapComposer, because it is cast directly.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemTextKt
import com.galrotro.domain.common.model.tickets.TicketFaceFieldMeta

@Suppress("DANGEROUS_CHARACTERS", "ktlint:standard:class-naming")
class TicketSeatAttributesLambda(
    val modifier: Modifier,
    val color: Long,
    val id: Byte,
) : Function4<Any?, Modifier, Composer, Int, Unit> {
    override fun invoke(
        item: Any?,
        itemModifier: Modifier,
        composer: Composer,
        changedFlags: Int,
    ) {
        val alignment: Alignment = Alignment.Companion.Center
        // The cast throws ClassCastException if the caller supplies another Composer
        // implementation.
        val gapComposer = composer as GapComposer
        when (id.toInt()) {
            // Integer item shown as centered text
            0 -> {
                val index = item as Int
                var dirty = changedFlags
                // When bits 2 and 4 of changedFlags are both clear, the composer decides instead:
                // 2 means the item is unchanged and 4 means it changed.
                if ((changedFlags and 6) == 0) {
                    dirty = (if (!gapComposer.changed(index)) 2 else 4) or changedFlags
                }
                // The same check for itemModifier, using bits 16 for unchanged and 32 for changed.
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (gapComposer.changed(itemModifier)) 32 else 16)
                }
                // For example, changedFlags 0 with both inputs unchanged gives dirty 2 or 16,
                // which is 18, and 18 and 0x93 is 18, not 146, so true is passed to shouldExecute
                // together with the lowest dirty bit.
                if (gapComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.galrotro.android.glowupticketscarousel.view.TicketSeatAttributes.<anonymous> (TicketFaceComposables.kt:447)",
                        )
                    }
                    // itemModifier comes first in the chain, so its effects wrap those of the
                    // shared modifier.
                    val boxModifier = itemModifier.then(modifier)
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(gapComposer).hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materializedModifier = ComposedModifierKt.materializeModifier(gapComposer, boxModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // A layout node is created only while inserting; otherwise the existing one is
                    // reused. The Updater calls that follow push the measure policy, composition
                    // locals, key hash and modifier onto that node, and the later end(true) closes
                    // it.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    val text = index.toString()
                    val style = DesignSystemTypography.Style.Eyebrow2
                    val color = this.color
                    // The CustomColor wrapper is kept in the slot table and rebuilt only when
                    // color changed or nothing is remembered yet, so recompositions with the same
                    // color reuse one instance.
                    val colorChanged = gapComposer.changed(color)
                    var remembered = gapComposer.rememberedValue()
                    if (colorChanged || remembered === Composer.Companion.Empty) {
                        remembered = `TicketFaceComposablesKt$TicketSeatAttributes$1$1$1$1`(color)
                        gapComposer.updateRememberedValue(remembered)
                    }
                    // The text is index.toString(), so item 3 shows "3", centered and drawn with
                    // the remembered color.
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(
                        null,
                        text,
                        style,
                        remembered as DesignSystemTypography.CustomColor,
                        TextAlign.Center,
                        0,
                        false,
                        0,
                        0,
                        0L,
                        null,
                        null,
                        gapComposer,
                        384,
                        0,
                        4065,
                    )
                    gapComposer.end(true)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When nothing relevant changed, the composer jumps to the end of the group
                    // and the Box emitted earlier stays as it is.
                    gapComposer.skipToGroupEnd()
                }
            }
            // Seat attribute shown as an icon
            else -> {
                val attribute = item as TicketFaceFieldMeta.SeatAttribute
                var dirty = changedFlags
                // When bit 8 of changedFlags is set the attribute is compared with
                // changedInstance, otherwise with changed; an unchanged result gives 2 and a
                // changed one gives 4.
                if ((changedFlags and 6) == 0) {
                    dirty = (
                        if (
                            if ((changedFlags and 8) == 0) {
                                !gapComposer.changed(attribute)
                            } else {
                                !gapComposer.changedInstance(attribute)
                            }
                        ) {
                            2
                        } else {
                            4
                        }
                        ) or changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (gapComposer.changed(itemModifier)) 32 else 16)
                }
                // Same skip rule as the number branch: the lowest dirty bit and whether the masked
                // bits differ from 146 decide whether the content runs.
                if (gapComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            "com.galrotro.android.glowupticketscarousel.view.TicketSeatAttributes.<anonymous> (TicketFaceComposables.kt:460)",
                        )
                    }
                    val boxModifier = itemModifier.then(modifier)
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(gapComposer).hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materializedModifier = ComposedModifierKt.materializeModifier(gapComposer, boxModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    // Maps the attribute type to a drawable. Unknown throws IllegalStateException
                    // through error, so callers must remove Unknown attributes before they reach
                    // this branch.
                    val painterResource = PainterResources_androidKt.painterResource(
                        when (attribute.type) {
                            TicketFaceFieldMeta.SeatAttributeType.ObstructedView -> R.drawable.ic_obstructed_view
                            TicketFaceFieldMeta.SeatAttributeType.WheelchairAccessible -> R.drawable.ic_wheelchair_accessible
                            TicketFaceFieldMeta.SeatAttributeType.Unknown ->
                                error("Unknown seat attribute type should be filtered out in presentation layer")
                        },
                        0,
                        gapComposer,
                    )
                    // The icon size is fixed at 14 no matter what the item modifier says, because
                    // that modifier only applies to the surrounding Box.
                    val modifier = SizeKt.size_3ABfNKs(Modifier, 14.0f)
                    val label = attribute.label
                    val changed = Painter.`$stable` or 0x180
                    IconKt.Icon_ww6aTOc_2(
                        painterResource,
                        label,
                        modifier,
                        this.color,
                        gapComposer,
                        changed,
                        0,
                    )
                    gapComposer.end(true)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping keeps the icon that was emitted before, so a changed attribute is
                    // only picked up when the dirty flags allow execution.
                    gapComposer.skipToGroupEnd()
                }
            }
        }
    }
}
