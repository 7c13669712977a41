/*
 * Lays out the seats, splits and payout settings screens as vertically scrolling columns of
 * preference buttons, spaced by the design system's standard vertical gap and padded to the layout
 * margins. Each seat and split row gets a remembered PreferenceButtonAction that records the
 * choice on props, pops the nav back stack, then calls the caller's open callback. Payout methods
 * are grouped by currency, USD before CAD. Each group goes to PayoutByCurrencyType with its own
 * header, flag icon and disclaimer, and a divider separates the two only when both groups are
 * present.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.common.model.core.CurrencyCode
import kotlin.Unit

/**
 * Emits one button per available seat selection, in list order; an empty list leaves an empty
 * scrolling column.
 */
@Composable
internal fun BulkTicketSaleSettingsComposables.SeatsContent(
    props: BulkSettingsProps,
    onClicked: () -> Unit,
    navController: NavHostController,
    openManageSeatsSelection: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .verticalScroll(rememberScrollState())
                .paddingLayoutMargins(),
        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
    ) {
        props.seatSelectionProps.availableSeatSelections.forEach { selection ->
            val action =
                remember(props, selection, onClicked, navController, openManageSeatsSelection) {
                    // Keyed on all five inputs, so recompositions with unchanged inputs reuse the
                    // same action instance and it is rebuilt only when one of them changes.
                    PreferenceButtonAction.SeatSelection(props, selection, onClicked, navController, openManageSeatsSelection)
                }

            PreferenceButton(
                buttonText = selection.description,
                onClicked = action,
            )
        }
    }
}

/**
 * A null availableSplitOptions leaves the column empty; otherwise there is one button per split
 * option, in list order.
 */
@Composable
internal fun BulkTicketSaleSettingsComposables.SplitsContent(
    props: BulkSettingsProps,
    onClicked: () -> Unit,
    navController: NavHostController,
    openManageSplitsSelection: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .verticalScroll(rememberScrollState())
                .paddingLayoutMargins(),
        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
    ) {
        when (val splits = props.availableSplitOptions) {
            null -> {
                // nothing to do
            }

            else -> {
                splits.forEach { split ->
                    val action =
                        remember(props, split, onClicked, navController, openManageSplitsSelection) {
                            PreferenceButtonAction.SplitMethodSelection(props, split, onClicked, navController, openManageSplitsSelection)
                        }

                    // A null label is shown as empty text, while annotation and description are
                    // passed through as given.
                    PreferenceButton(
                        buttonText = split.label ?: "",
                        annotation = split.annotationText,
                        description = split.description,
                        onClicked = action,
                    )
                }
            }
        }
    }
}

/**
 * Methods whose currency code is neither USD nor CAD match neither filter and are not shown;
 * within each group the original list order is kept.
 */
@Composable
internal fun BulkTicketSaleSettingsComposables.PayoutContent(
    props: BulkSettingsProps,
    onClicked: () -> Unit,
    navController: NavHostController,
    openUpdatePayoutSelection: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .verticalScroll(rememberScrollState())
                .paddingLayoutMargins(),
        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
    ) {
        val payoutMethods = props.availablePayoutMethods
        val onPayoutMethodSelected = props.onUserSelectedPayout
        val currencyDisclaimerConfig = props.currencyDisclaimerConfig
        val usdPayoutMethod = payoutMethods.filter { it.currency.code == CurrencyCode.USD }
        val cadPayoutMethod = props.availablePayoutMethods.filter { it.currency.code == CurrencyCode.CAD }
        val selectedPayoutMethodType = props.selectedPayoutMethodType

        // USD Payouts
        if (usdPayoutMethod.isNotEmpty()) {
            // Both currency groups share the same selection callback, open callback and selected
            // type; only header, disclaimer, icon and method list differ between them.
            PayoutByCurrencyType(
                header = stringResource(R.string.bulk_get_paid_in_usd),
                disclaimer = currencyDisclaimerConfig.getDisclaimerForCurrency(CurrencyCode.USD),
                icon = painterResource(R.drawable.ic_usa),
                payoutMethods = usdPayoutMethod,
                navController = navController,
                onPayoutMethodSelected = onPayoutMethodSelected,
                onClicked = onClicked,
                openUpdatePayoutSelection = openUpdatePayoutSelection,
                selectedPayoutMethodType = selectedPayoutMethodType,
            )

            // The divider is drawn only when a CAD group will follow, so a lone USD group has no
            // trailing divider.
            if (cadPayoutMethod.isNotEmpty()) {
                DesignSystemDivider()
            }
        }

        // CAD Payouts
        if (cadPayoutMethod.isNotEmpty()) {
            // With no USD methods, the CAD group renders alone with no divider above it.
            PayoutByCurrencyType(
                header = stringResource(R.string.bulk_get_paid_in_cad),
                disclaimer = currencyDisclaimerConfig.getDisclaimerForCurrency(CurrencyCode.CAD),
                icon = painterResource(R.drawable.ic_canada),
                payoutMethods = cadPayoutMethod,
                navController = navController,
                onPayoutMethodSelected = onPayoutMethodSelected,
                onClicked = onClicked,
                openUpdatePayoutSelection = openUpdatePayoutSelection,
                selectedPayoutMethodType = selectedPayoutMethodType,
            )
        }
    }
}
