package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffoldKt
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import kotlinx.coroutines.CoroutineScope

/**
 * Always renders one fixed look: LIGHT bar style, the sg_white_alpha_80 colour and
 * CUSTOM_GRAY_BACKGROUND. Of the props, only shouldApplyWindowInsets changes the scaffold itself.
 */
public class `BulkTicketSaleComposables$$ExternalSyntheticLambda38`(
    @JvmField public val pagerState: PagerState,
    @JvmField public val sheetState: ModalBottomSheetState,
    @JvmField public val navController: NavHostController,
    @JvmField public val props: BulkTicketSaleProps,
    @JvmField public val coroutineScope: CoroutineScope
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        p1 as AnimatedContentScope
        p2 as NavBackStackEntry
        val composer = p3 as Composer
        p4 as Int
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.bulkticketsale.view.BulkTicketSaleComposables.BulkTicketSaleScaffolding.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BulkTicketSaleComposables.kt:554)")
        }
        // Read through colorResource on every call rather than stored in a field, so it follows
        // the current resources.
        val whiteAlpha80 = ColorResources_androidKt.colorResource(composer,
            com.galrotro.android.R.color.sg_white_alpha_80)
        val grayBackground = BulkTicketSaleComposables.CUSTOM_GRAY_BACKGROUND
        val style = SystemBarsStyle.LIGHT
        // All five captured values pass unchanged to the content lambda, which is remembered under
        // a fixed key for this destination.
        DesignSystemScaffoldKt.DesignSystemScaffold_qi6gXK8(null, whiteAlpha80, grayBackground, props.shouldApplyWindowInsets,
            style,
            ComposableLambdaKt.rememberComposableLambda(2138930273, composer,
                `BulkTicketSaleComposables$$ExternalSyntheticLambda0`(pagerState, sheetState, navController, props, coroutineScope)), composer, 221568,
            1)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
        return Unit
    }
}
