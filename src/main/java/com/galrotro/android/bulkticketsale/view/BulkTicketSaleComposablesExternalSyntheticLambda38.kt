/*
 * Wraps BulkTicketSaleScaffoldContent in a DesignSystemScaffold as the body of one NavHost
 * destination, with light system bars: the status bar uses the sg_white_alpha_80 resource and the
 * navigation bar a fixed gray.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import kotlinx.coroutines.CoroutineScope

/**
 * With no classId, every instance draws the same destination, so the five fields keep their
 * declared types and need no casts.
 */
public class `BulkTicketSaleComposables$$ExternalSyntheticLambda38`(
    @JvmField public val pagerState: PagerState,
    @JvmField public val sheetState: ModalBottomSheetState,
    @JvmField public val navController: NavHostController,
    @JvmField public val props: BulkTicketSaleProps,
    @JvmField public val coroutineScope: CoroutineScope
) {
    @Composable
    public operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // colorResource is itself composable, so the colour is read on each composition of invoke.
        val whiteAlpha80 = colorResource(com.galrotro.android.R.color.sg_white_alpha_80)
        // The gray is a shared constant on BulkTicketSaleComposables, not a theme colour.
        val grayBackground = BulkTicketSaleComposables.CUSTOM_GRAY_BACKGROUND
        val style = SystemBarsStyle.LIGHT
        // All five captured values pass unchanged to the content lambda.
        DesignSystemScaffold(
            statusBarColor = whiteAlpha80,
            navigationBarColor = grayBackground,
            edgeToEdge = props.shouldApplyWindowInsets,
            style = style,
            content = BulkTicketSaleScaffoldContent(pagerState, sheetState, navController, props, coroutineScope),
        )
    }
}
