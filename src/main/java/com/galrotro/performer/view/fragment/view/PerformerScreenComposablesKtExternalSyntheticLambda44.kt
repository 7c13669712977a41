/*
 * Holds several small composable bodies behind one Function2<Composer, Int, Unit>, with the
 * classId byte fixed at construction choosing which one runs. Cases 0 and 5 and the fallback call
 * a named composable directly. Cases 1 to 4 first ask the GapComposer whether their group should
 * run, and otherwise skip to the group's end. Case 3 builds a Box node step by step, so its group
 * start, node creation, updates and end must keep their order.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicatorKt

// Several composable lambdas share this class; classId picks the body that runs.
class `PerformerScreenComposablesKt$$ExternalSyntheticLambda44`(val classId: Byte) : Function2<Composer, Int, Unit> {

    /**
     * The changed argument is accepted and dropped. Only classId is kept, so two instances with
     * the same classId behave the same.
     */
    constructor(classId: Byte, changed: Int) : this(classId)

    override fun invoke(composer: Composer, changed: Int) {
        val companion = Modifier.Companion
        when (classId.toInt()) {
            0 -> {
                // The incoming changed value is not passed on. LoadingOverall always gets
                // updateChangedFlags applied to the fixed value 1.
                PerformerScreenComposablesKt.LoadingOverall(composer, RecomposeScopeImplKt.updateChangedFlags(1))
            }
            1 -> {
                // Worked values: changed = 2 gives (2 and 3) = 2, so shouldRun is false, and bit 0
                // (changed and 1) is 0. changed = 3 or 0 gives shouldRun true. Both values go to
                // shouldExecute, which makes the final decision.
                val shouldRun = (changed and 3) != 2
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(changed and 1, shouldRun)) {
                    // This body emits no UI. When it runs, only the optional trace start and end
                    // markers are recorded.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.performer.view.fragment.view.ComposableSingletons\$PerformerAgendaFilterSheetComposablesKt.lambda\$1808977968.<anonymous> (PerformerAgendaFilterSheetComposables.kt:366)")
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When the body does not run, skipToGroupEnd keeps what the previous
                    // composition emitted for this group rather than leaving it empty.
                    composer1.skipToGroupEnd()
                }
            }
            2 -> {
                val shouldRun = (changed and 3) != 2
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(changed and 1, shouldRun)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.performer.view.fragment.view.ComposableSingletons\$PerformerEventRowComposablesKt.lambda\$1909179096.<anonymous> (PerformerEventRowComposables.kt:83)")
                    }
                    // The Box gets no content, only this modifier chain: full width (fraction 1.0)
                    // of the incoming constraints, then a gray background in a rectangle shape.
                    BoxKt.Box(
                        BackgroundKt.background_bw27NRU(
                            SizeKt.fillMaxWidth(companion, 1.0f), Color.Gray,
                            RectangleShapeKt.RectangleShape
                        ), composer1, 6
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
            }
            3 -> {
                val shouldRun = (changed and 3) != 2
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(changed and 1, shouldRun)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.performer.view.fragment.view.ComposableSingletons\$PerformerScreenComposablesKt.lambda\$1069297804.<anonymous> (PerformerScreenComposables.kt:721)")
                    }
                    // Full-size box with a centered progress indicator, laid out inline
                    val element: FillElement = SizeKt.FillWholeMaxSize
                    // TopStart is the default alignment for children. The indicator below
                    // overrides it with its own Center alignment.
                    val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    // The key hash, the composition locals and the materialized modifier are
                    // gathered before startReusableNode. They are applied to the node afterwards
                    // through Updater.
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer1).hashCode()
                    val map: PersistentCompositionLocalMap = composer1.currentCompositionLocalScope()
                    val modifier: Modifier = ComposedModifierKt.materializeModifier(composer1, element)
                    val function = ComposeUiNode.Companion.Constructor
                    // This opens a node group that end(true) closes after the indicator. The two
                    // calls must stay paired, or the group structure seen by later composition
                    // calls no longer matches.
                    composer1.startReusableNode()
                    // On first composition (inserting), a new UI node is built with the
                    // ComposeUiNode constructor. On recomposition, the existing node is reused.
                    if (composer1.inserting) {
                        composer1.createNode(function)
                    } else {
                        composer1.useNode()
                    }
                    Updater.set_impl(composer1, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer1, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer1, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    // The updates run in this order: measure policy, composition locals, key hash,
                    // the deactivated-node check, and the modifier last.
                    Updater.reconcile_impl(composer1, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer1, modifier, ComposeUiNode.Companion.SetModifier)
                    DesignSystemCircularProgressIndicatorKt.DesignSystemCircularProgressIndicator_6a0pyJM(
                        BoxScopeInstance.INSTANCE.align(companion, Alignment.Companion.Center),
                        null, 0.0f, composer1, 0, 6
                    )
                    composer1.end(true)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
            }
            4 -> {
                val style: DesignSystemTypography.Style = PerformerAgendaEventRowComposablesKt.TITLE_TEXT_STYLE
                val shouldRun = (changed and 3) != 2
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(changed and 1, shouldRun)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.performer.view.fragment.view.AgendaNonHeaderRowLoading.<anonymous>.<anonymous> (PerformerAgendaEventRowComposables.kt:186)")
                    }
                    // The row content is delegated to a shared singleton lambda, which receives
                    // the bare Modifier companion as its modifier.
                    `ComposableSingletons$PerformerAgendaEventRowComposablesKt`.`lambda$639343069`.invoke(
                        companion,
                        composer1, 6
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
            }
            5 -> {
                // Like case 0, this calls TbdExplainer with a fixed flag value rather than the
                // incoming changed.
                PerformerEventRowComposablesKt.TbdExplainer(composer, RecomposeScopeImplKt.updateChangedFlags(1))
            }
            else -> {
                // This is the fallback for any classId outside 0 to 5, such as 6 or a negative
                // byte like -1. All of them draw EventDivider.
                PerformerEventRowComposablesKt.EventDivider(composer, RecomposeScopeImplKt.updateChangedFlags(1))
            }
        }
    }
}
