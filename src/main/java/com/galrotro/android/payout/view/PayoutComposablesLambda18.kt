/*
 * Builds one scrollable column for a payout input step, choosing by classId between a business
 * information form and a personal address input. invoke receives an AnimatedVisibilityScope, a
 * Composer and change bits, and it either emits a column layout node holding the form or skips the
 * whole group. The continue callback given to the form is a PayoutComposablesLambda22 kept in the
 * composer's remembered slot, so the same object survives recomposition until initialized, scope
 * or sheetState is replaced by a different instance. The callback's own classId follows this one:
 * 0 here passes 0 there, and any other value passes 1.
 */
package com.galrotro.android.payout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

import com.galrotro.android.payout.presentation.props.PayoutProps

import kotlinx.coroutines.CoroutineScope

/**
 * The fields carry everything the column needs across recompositions. classId picks the branch: 0
 * selects the business form and any other value selects the address input. It is a val, so the
 * branch never changes for one instance.
 */
@OptIn(ExperimentalMaterialApi::class)
class PayoutComposablesLambda18(
    val modifier: Modifier,
    val scrollState: ScrollState,
    val initialized: PayoutProps.Initialized,
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val classId: Byte,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * Both branches cast the composer to GapComposer, so any other Composer type makes the cast
     * throw ClassCastException before anything is emitted.
     */
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // Empty is the value rememberedValue returns for a slot that has never been written. Both
        // branches compare against it to build the callback on first composition.
        val empty = Composer.Companion.Empty
        // Start alignment and Top arrangement stack the children from the top and line them up on
        // the start edge. Both values feed columnMeasurePolicy in both branches.
        val horizontal = Alignment.Companion.Start
        val vertical = Arrangement.Top
        when (classId.toInt()) {
            0 -> {
                val gapComposer = composer as GapComposer
                // shouldExecute decides from the change bits whether the body must run. When it
                // returns false, skipToGroupEnd keeps what was emitted last time instead of
                // rebuilding the column.
                if (gapComposer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Tracing is opened here and closed after the node ends, each time only when
                    // isTraceInProgress is true, so a trace section exists only while tracing is
                    // active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.payout.view.PayoutComposables.PayoutInputScreenRouting.<anonymous>.<anonymous> (PayoutComposables.kt:258)")
                    }
                    // The scroll modifier wraps the caller's modifier with the caller-owned
                    // scrollState, so the scroll position outlives this lambda's recompositions.
                    val scrollModifier = ScrollKt.`scroll$default`(modifier, scrollState, true)
                    val measurePolicy = ColumnKt.columnMeasurePolicy(vertical, horizontal, gapComposer, 0)
                    // The composite key hash is reduced to an Int with hashCode before it is
                    // written onto the node.
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(gapComposer).hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    // materializeModifier resolves any composed modifiers against this composer,
                    // so the node receives a fully built modifier chain.
                    val materializedModifier = ComposedModifierKt.materializeModifier(gapComposer, scrollModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // The node group must be open before the Updater calls below. While inserting
                    // (first composition), a new layout node is created from the constructor;
                    // otherwise the existing node is reused. end(true) later closes this same
                    // group.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    // Measure policy, resolved composition locals and key hash are written onto
                    // the created or reused node, and the materialized modifier is set last.
                    Updater.set_impl(gapComposer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    val businessInformationProps = initialized.businessInformationProps
                    val personalInformationProps = initialized.personalInformationProps
                    // The cached callback counts as stale when any of the three captured objects
                    // differs by instance from the last composition. Kotlin's or on Booleans does
                    // not short-circuit, so all three changedInstance calls run on every pass.
                    val invalid = gapComposer.changedInstance(initialized) or gapComposer.changedInstance(scope) or
                        gapComposer.changedInstance(sheetState)
                    var onContinue = gapComposer.rememberedValue()
                    // Example: the first composition finds Empty and stores a new callback. A
                    // later pass with the same three instances finds invalid false and a stored
                    // value, so the form receives the very same callback object.
                    if (invalid || onContinue === empty) {
                        onContinue = PayoutComposablesLambda22(initialized, scope, sheetState, 0)
                        gapComposer.updateRememberedValue(onContinue)
                    }
                    BusinessInformationComposables.INSTANCE.BusinessInformationForm(
                        businessInformationProps,
                        personalInformationProps,
                        onContinue as Function0<*>,
                        gapComposer,
                        3072
                    )
                    gapComposer.end(true)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
            else -> {
                // This branch builds the same column as the business branch. It differs only in
                // the trace label, the child it hosts and the callback classId of 1.
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.payout.view.PayoutComposables.PayoutInputScreenRouting.<anonymous>.<anonymous> (PayoutComposables.kt:279)")
                    }
                    val scrollModifier = ScrollKt.`scroll$default`(modifier, scrollState, true)
                    val measurePolicy = ColumnKt.columnMeasurePolicy(vertical, horizontal, gapComposer, 0)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(gapComposer).hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materializedModifier = ComposedModifierKt.materializeModifier(gapComposer, scrollModifier)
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
                    val personalAddressProps = initialized.personalAddressProps
                    val invalid = gapComposer.changedInstance(initialized) or gapComposer.changedInstance(scope) or
                        gapComposer.changedInstance(sheetState)
                    var onContinue = gapComposer.rememberedValue()
                    if (invalid || onContinue === empty) {
                        onContinue = PayoutComposablesLambda22(initialized, scope, sheetState, 1)
                        gapComposer.updateRememberedValue(onContinue)
                    }
                    // The second argument is passed as null, so PersonalAddressInput gets no value
                    // for it from this caller.
                    PersonalAddressComposables.INSTANCE.PersonalAddressInput(
                        personalAddressProps,
                        null,
                        onContinue as Function0<*>,
                        gapComposer,
                        3072
                    )
                    gapComposer.end(true)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
        }
    }
}
