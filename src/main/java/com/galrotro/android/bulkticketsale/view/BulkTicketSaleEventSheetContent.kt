package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.compose.extensions.rememberNavigationBarBottomInset
import com.galrotro.android.maps.view.MapComposablesLambda

/**
 * Event Screen Sheet UI, padded for the safe drawing insets
 */
val BulkTicketSaleEventSheetContent = { props: BulkTicketSaleProps, sheetState: PagerState, navController: NavHostController, hasInitialisedState: MutableState<Boolean> ->
    @Composable {
        // The map content lambda is cached with a constant key. It is built once and keeps the
        // first hasInitialisedState it captured, even if a different state is passed later.
        val composer = currentComposer

        // Zero when insets are already applied. Otherwise the navigation bar inset is added on top
        // of safeDrawingPadding.
        val navigationBarBottomInset: Dp = if (props.shouldApplyWindowInsets) {
            0.dp
        } else {
            rememberNavigationBarBottomInset()
        }

        // Callbacks are kept in the composition and only recreated when their captured values change
        BulkTicketSaleEventComposables.EventScreenSheet(
            modifier = Modifier
                .safeDrawingPadding()
                .padding(bottom = navigationBarBottomInset),

            eventScreenProps = props.eventScreenProps,
            settingsProps = props.settingsProps,
            pagerState = sheetState,

            contentRef = composer.cache(false) { MapComposablesLambda(hasInitialisedState, 10) },

            onPartySubmitButtonClick = composer.cache(composer.changedInstance(props)) { BulkTicketSaleActionLambda(props, 1) },
            onSharePartyLinkClick = composer.cache(composer.changedInstance(props)) { BulkTicketSaleActionLambda(props, 2) },

            navController = navController,
        )
    }
}
