package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.compose.extensions.rememberNavigationBarBottomInset
import com.galrotro.presentation.props.successOrNull

/**
 * The event pages of the bulk sale flow, padded for the safe drawing insets. The app bar's back
 * button runs [onBackPressed]. The event screen has no close, help, final submit or buyer
 * preferences control, so [closeButtonEntitySelectionAction], [onGetHelpButtonClick],
 * [onFinalSubmit] and [onBuyerPreferencesClick] are not reached from it.
 */
@Composable
internal fun BulkTicketSaleContent(
    innerNavController: NavHostController,
    props: BulkTicketSaleProps,
    onBackPressed: () -> Unit,
    closeButtonEntitySelectionAction: () -> Unit,
    pagerState: PagerState,
    onGetHelpButtonClick: () -> Unit,
    onFinalSubmit: () -> Unit,
    onBuyerPreferencesClick: () -> Unit,
) {
    // Zero when insets are already applied. Otherwise the navigation bar inset is added on top
    // of safeDrawingPadding.
    val navigationBarBottomInset: Dp = if (props.shouldApplyWindowInsets) {
        0.dp
    } else {
        rememberNavigationBarBottomInset()
    }

    BulkTicketSaleEventComposables.EventScreenSheet(
        modifier = Modifier
            .safeDrawingPadding()
            .padding(bottom = navigationBarBottomInset),
        data = props.eventScreenProps,
        bulkSettingsPropsAsync = props.settingsProps,
        pagerState = pagerState,
        onClickClose = onBackPressed,
        onClickSkip = remember(props) {
            {
                (props.eventScreenProps.asyncProps.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)
                    ?.onUserTappedDisclaimer?.invoke()
            }
        },
        onClickSettings = remember(props) { { props.onUserTappedCurrency() } },
        navHostController = innerNavController,
    )
}
