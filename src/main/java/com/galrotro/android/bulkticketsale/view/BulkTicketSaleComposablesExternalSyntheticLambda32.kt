package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffoldKt

// classId picks which scaffold destination body runs; captured is a sheet state or a modifier.
public class `BulkTicketSaleComposables$$ExternalSyntheticLambda32`(
    @JvmField public val props: BulkTicketSaleProps,
    @JvmField public val captured: Any?,
    @JvmField public val classId: Byte
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Arguments arrive as an AnimatedContentScope, the NavBackStackEntry, the Composer, and an Int
     * that is cast but never read. A value of the wrong type throws ClassCastException.
     */
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                // Only classId 0 reads captured as a ModalBottomSheetState. Every other classId
                // reads it as a Modifier, so the id and the captured value must match.
                val sheetState = captured as ModalBottomSheetState
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                p4 as Int
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.galrotro.android.bulkticketsale.view.BulkTicketSaleComposables.BulkTicketSaleScaffolding.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BulkTicketSaleComposables.kt:651)")
                }
                // The content lambda gets sheetState before props, with id 1. The other branch
                // passes props before the modifier, with id 3, so keep each argument order paired
                // with its id.
                DesignSystemScaffoldKt.DesignSystemScaffold_euL9pac(
                    DesignSystemTheme.Companion.getColors(composer).palette.silverLight,
                    props.shouldApplyWindowInsets, null,
                    ComposableLambdaKt.rememberComposableLambda(-1716197151, composer,
                        `BulkPendingComposables$$ExternalSyntheticLambda3`(sheetState, props, 1.toByte())), composer,
                    3072, 4)
                // The trace is ended only when one is running, which keeps it balanced with the
                // start call above.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            else -> {
                val modifier = captured as Modifier
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                p4 as Int
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.galrotro.android.bulkticketsale.view.BulkTicketSaleComposables.BulkTicketSaleScaffolding.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BulkTicketSaleComposables.kt:625)")
                }
                DesignSystemScaffoldKt.DesignSystemScaffold_euL9pac(
                    DesignSystemTheme.Companion.getColors(composer).palette.silverLight,
                    props.shouldApplyWindowInsets, null,
                    ComposableLambdaKt.rememberComposableLambda(2007540802, composer,
                        `BulkPendingComposables$$ExternalSyntheticLambda3`(props, modifier, 3.toByte())), composer,
                    3072, 4)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        }
        return Unit
    }
}
