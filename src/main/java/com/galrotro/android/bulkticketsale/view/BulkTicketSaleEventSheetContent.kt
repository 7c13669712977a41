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

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.compose.extensions.rememberNavigationBarBottomInset
import com.galrotro.presentation.props.successOrNull

/**
 * Event Screen Sheet UI, padded for the safe drawing insets
 */
val BulkTicketSaleEventSheetContent = { props: BulkTicketSaleProps, sheetState: PagerState, navController: NavHostController, hasInitialisedState: MutableState<Boolean> ->
    @Composable {
        // The close lambda is cached with a constant key. It is built once and keeps the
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

            data = props.eventScreenProps,
            bulkSettingsPropsAsync = props.settingsProps,
            pagerState = sheetState,

            onClickClose = composer.cache(false) { { hasInitialisedState.value = true } },

            onClickSkip = composer.cache(composer.changedInstance(props)) {
                {
                    (props.eventScreenProps.asyncProps.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)
                        ?.onUserTappedDisclaimer?.invoke()
                }
            },
            onClickSettings = composer.cache(composer.changedInstance(props)) { { props.onUserTappedCurrency() } },

            navHostController = navController,
        )
    }
}
