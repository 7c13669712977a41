/*
 * Emits the body of two About-screen composables from one AboutAttribution, chosen by a byte
 * selector. Selector 0 draws a license dialog card with the title, scrollable license text and an
 * OK button; any other value draws a library card with title, description, an optional image and
 * an optional footer/license row. Both drive the Compose runtime directly. They skip when the
 * changed bits allow it; otherwise they open a Column layout node, write its measure policy,
 * composition locals, key hash and modifier, emit the children and close the node. The stored
 * function is the click callback for the OK button or the card's license button.
 */
package com.galrotro.android.about.view

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import com.google.protobuf.`MessageSchema$$ExternalSyntheticOutline1`
import com.galrotro.android.about.presentation.AboutAttribution
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButtonKt
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacerKt
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemTextKt
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

/**
 * Holds the attribution to show and the click callback; classId only picks which of the two
 * layouts invoke emits.
 */
class AboutComposablesLambda8(
    private val attribution: AboutAttribution,
    private val function: () -> Unit,
    private val classId: Byte,
) : (Composer, Int) -> Unit {
    /**
     * changed is the bitmask from the caller; its low bits decide whether this body may be skipped
     * on recomposition.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Both layouts stack their column children from the top and align them to the start edge;
        // the Modifier companion is the base of every modifier built below.
        val horizontal = Alignment.Companion.Start
        val vertical = Arrangement.Top
        val companion = Modifier
        when (classId) {
            // License dialog content
            0.toByte() -> {
                // When the two low bits of changed equal 2, shouldRun is false and the body may be
                // skipped; e.g. changed = 6 gives 6 and 3 = 2, while changed = 1 gives 1, so it
                // runs. Bit 0 is passed as the force flag.
                val shouldRun = (changed and 3) != 2
                val gapComposer = composer as GapComposer
                // If the composer does not need this body, the else branch keeps the previous
                // output by skipping to the group end.
                if (gapComposer.shouldExecute(changed and 1, shouldRun)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing starts only while a trace is active, and traceEventEnd below
                        // closes it under the same check so the events stay paired.
                        ComposerKt.traceEventStart("com.galrotro.android.about.view.AboutComposables.LicenseDialog.<anonymous> (AboutComposables.kt:162)")
                    }
                    // Built inside out: the helper result gets the primary background colour
                    // clipped to the card shape, then contentVerticalSpacingLarge padding on every
                    // side.
                    val modifier = PaddingKt.padding_3ABfNKs(
                        BackgroundKt.background_bw27NRU(
                            `MessageSchema$$ExternalSyntheticOutline1`.m(gapComposer, companion, 20.0f, 0.0f, 2),
                            DesignSystemTheme.Companion.getColors(gapComposer).backgroundPrimary,
                            DesignSystemTheme.Companion.getShapes(gapComposer).card,
                        ),
                        DesignSystemTheme.Companion.getDimensions(gapComposer).contentVerticalSpacingLarge,
                    )
                    // A column policy from top arrangement and start alignment measures the
                    // dialog's children.
                    val policy = ColumnKt.columnMeasurePolicy(vertical, horizontal, gapComposer, 0)
                    // The key hash, current locals and materialized modifier are read before the
                    // node is opened because they are written into that node right after it.
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(gapComposer).hashCode()
                    val map = gapComposer.currentCompositionLocalScope()
                    val modifier1 = ComposedModifierKt.materializeModifier(gapComposer, modifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    // First composition (inserting) creates a new layout node; recomposition
                    // reuses the existing one. This must be balanced by the end(true) that closes
                    // the column.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(nodeConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    // Writes the measure policy, locals, key hash and modifier into the node;
                    // reconcile runs the deactivated-node assertion between the hash and the
                    // modifier steps.
                    Updater.set_impl(gapComposer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, modifier1, ComposeUiNode.Companion.SetModifier)
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(
                        null, attribution.title,
                        DesignSystemTypography.Style.Heading3, null, null, 0, false, 0, 0, 0L, null, null,
                        gapComposer, 384, 0, 4089,
                    )
                    DesignSystemSpacerKt.DesignSystemSpacer(Spacing.Vertical.Small, gapComposer, 6)
                    val license = attribution.license
                    // A null license is shown as an empty string instead of failing.
                    val text = license ?: ""
                    val style = DesignSystemTypography.Style.Text4
                    val instance = ColumnScopeInstance
                    // weight(1f, fill = false) lets the license text take at most the column's
                    // remaining height, and the vertical scroll lets long text scroll there, so
                    // the spacer and OK button below stay on the dialog.
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(
                        ScrollKt.`scroll$default`(
                            with(instance) { companion.weight(1.0f, false) },
                            ScrollKt.rememberScrollState(0, 1, gapComposer),
                            true,
                        ),
                        text, style, null,
                        null, 0, false, 0, 0, 0L, null, null, gapComposer, 384, 0, 4088,
                    )
                    DesignSystemSpacerKt.DesignSystemSpacer(Spacing.Vertical.Large, gapComposer, 6)
                    // The OK button is aligned to the end edge of the column.
                    val modifier2 = with(instance) { companion.align(Alignment.Companion.End) }
                    val okText = StringResources_androidKt.stringResource(
                        gapComposer,
                        com.galrotro.android.R.string.sg_ok,
                    )
                    // Clicking the Success-styled OK button invokes the stored function.
                    DesignSystemTextButtonKt.DesignSystemTextButton(
                        modifier2, false, null,
                        DesignSystemButtonStyle.Success, null, null, null, okText, null, function, gapComposer, 3072, 0,
                        1782,
                    )
                    // Closes the column node opened by startReusableNode.
                    gapComposer.end(true)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Keeps the previously composed dialog content untouched.
                    gapComposer.skipToGroupEnd()
                }
            }
            // Library card content
            else -> {
                // Same skip rule as the dialog: low bits equal to 2 allow skipping, bit 0 forces
                // the body.
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(forceFlag, shouldRun)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.about.view.AboutComposables.LibraryCard.<anonymous> (AboutComposables.kt:253)")
                    }
                    // The library card gets contentVerticalSpacingStandard padding on every side
                    // and no background of its own.
                    val modifier = PaddingKt.padding_3ABfNKs(
                        companion,
                        DesignSystemTheme.Companion.getDimensions(gapComposer).contentVerticalSpacingStandard,
                    )
                    val policy = ColumnKt.columnMeasurePolicy(vertical, horizontal, gapComposer, 0)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(gapComposer).hashCode()
                    val map = gapComposer.currentCompositionLocalScope()
                    val modifier1 = ComposedModifierKt.materializeModifier(gapComposer, modifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(nodeConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    // These node updaters are held in locals because the nested footer row reuses
                    // them.
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(gapComposer, policy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(gapComposer, map, setCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(gapComposer, hashCode, setCompositeKeyHash)
                    val applyOnDeactivated = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(gapComposer, applyOnDeactivated)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(gapComposer, modifier1, setModifier)
                    // license and footer are read once; together they decide whether the bottom
                    // row is emitted at all.
                    val title = attribution.title
                    val license = attribution.license
                    val footer = attribution.footer
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(
                        null, title,
                        DesignSystemTypography.Style.Text1Strong, null, null, 0, false, 0, 0, 0L, null, null,
                        gapComposer, 384, 0, 4089,
                    )
                    DesignSystemSpacerKt.DesignSystemSpacer(Spacing.Vertical.Small, gapComposer, 6)
                    val description = attribution.description
                    val style = DesignSystemTypography.Style.Text2
                    val color = DesignSystemTypography.Color.Tertiary
                    // The description uses Text2 in the tertiary colour, and the footer reuses
                    // that colour.
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(
                        null, description, style, color, null, 0, false, 0,
                        0, 0L, null, null, gapComposer, 3456, 0, 4081,
                    )
                    val drawableRes = attribution.drawableRes
                    // Each branch opens a replace group with its own key, so the composer can tell
                    // the image branch from the empty one when drawableRes switches between null
                    // and non-null.
                    if (drawableRes != null) {
                        gapComposer.startReplaceGroup(285581241)
                        DesignSystemSpacerKt.DesignSystemSpacer(Spacing.Vertical.Standard, gapComposer, 6)
                        val painter = PainterResources_androidKt.painterResource(drawableRes, 0, gapComposer)
                        DesignSystemTheme.Companion.getDimensions(gapComposer)
                        // The image is drawn at a fixed 20 dp height with no content description.
                        ImageKt.Image(
                            painter, null, SizeKt.height_3ABfNKs(companion, 20.0f), null, null, 0.0f,
                            null, gapComposer, Painter.`$stable` or 0x30, 120,
                        )
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(285913747)
                        gapComposer.end(false)
                    }
                    // The row is left out only when footer and license are both null or empty;
                    // e.g. footer null with a non-empty license still emits the row, holding a
                    // weighted spacer and the license button.
                    if (!footer.isNotNullOrEmpty() && !license.isNotNullOrEmpty()) {
                        gapComposer.startReplaceGroup(287243027)
                        gapComposer.end(false)
                    } else {
                        // Starts a full-width row whose children sit at the start and are centred
                        // vertically.
                        gapComposer.startReplaceGroup(286054270)
                        DesignSystemSpacerKt.DesignSystemSpacer(Spacing.Vertical.Standard, gapComposer, 6)
                        val modifier2 = SizeKt.fillMaxWidth(companion, 1.0f)
                        val centerVertically = Alignment.Companion.CenterVertically
                        val policy1 = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, gapComposer, 48)
                        val hashCode1 = ComposablesKt.getCurrentCompositeKeyHashCode(gapComposer).hashCode()
                        val map1 = gapComposer.currentCompositionLocalScope()
                        val modifier3 = ComposedModifierKt.materializeModifier(gapComposer, modifier2)
                        // Opens a second layout node for the row, built like the column node
                        // above, with the same constructor and updaters.
                        gapComposer.startReusableNode()
                        if (gapComposer.inserting) {
                            gapComposer.createNode(nodeConstructor)
                        } else {
                            gapComposer.useNode()
                        }
                        Updater.set_impl(gapComposer, policy1, setMeasurePolicy)
                        Updater.set_impl(gapComposer, map1, setCompositionLocals)
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode1, gapComposer, setCompositeKeyHash, gapComposer, applyOnDeactivated)
                        Updater.set_impl(gapComposer, modifier3, setModifier)
                        val notNullOrEmpty = footer.isNotNullOrEmpty()
                        val rowInstance = RowScopeInstance
                        // A present footer takes weight(1f, fill = true) and pushes the license
                        // button to the end; otherwise a Spacer with the same weight keeps the
                        // button at the end.
                        if (notNullOrEmpty) {
                            gapComposer.startReplaceGroup(1889550283)
                            val footerText = footer ?: ""
                            val termsStyle = DesignSystemTypography.Style.Terms
                            DesignSystemTextKt.DesignSystemText_8zvpuuA(
                                with(rowInstance) { companion.weight(1.0f, true) }, footerText,
                                termsStyle, color, null, 0, false, 0, 0, 0L, null, null, gapComposer, 3456, 0, 4080,
                            )
                            gapComposer.end(false)
                        } else {
                            gapComposer.startReplaceGroup(1889909759)
                            SpacerKt.Spacer(gapComposer, with(rowInstance) { companion.weight(1.0f, true) })
                            gapComposer.end(false)
                        }
                        // The borderless license button appears only for a non-empty license, and
                        // clicking it invokes the stored function.
                        if (license.isNotNullOrEmpty()) {
                            gapComposer.startReplaceGroup(1890107384)
                            val licenseText = StringResources_androidKt.stringResource(
                                gapComposer,
                                com.galrotro.android.R.string.license,
                            )
                            DesignSystemTextButtonKt.DesignSystemTextButton(
                                null, false, null,
                                DesignSystemButtonStyle.Borderless, null, null, null, licenseText, null, function, gapComposer,
                                3072, 0, 1783,
                            )
                            gapComposer.end(false)
                        } else {
                            gapComposer.startReplaceGroup(1890383997)
                            gapComposer.end(false)
                        }
                        // Closes the row node first, then the replace group that wraps it; this
                        // order mirrors how they were opened.
                        gapComposer.end(true)
                        gapComposer.end(false)
                    }
                    // Closes the card's column node opened by startReusableNode.
                    gapComposer.end(true)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Keeps the previously composed card content untouched.
                    gapComposer.skipToGroupEnd()
                }
            }
        }
    }
}
