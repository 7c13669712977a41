package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType
import com.galrotro.presentation.props.successOrNull

/**
 * Notifies the presentation that the bottom sheet has been dismissed.
 *
 * If we're dismissing the settings section of the bottom sheet, we need to notify the presentation appropriately.
 *
 * @param settingsNavController The [NavController] used for navigating within the settings section, such as the payout, splits and quantity screens
 * @param props The current [BulkTicketSaleProps]
 * @param navController The [NavController] used for navigating within the primary section, such as the tickets and delivery screens
 *
 */
internal suspend fun dismissBulkTicketSaleBottomSheet(
    settingsNavController: NavHostController,
    props: BulkTicketSaleProps,
    navController: NavHostController,
    bottomSheetValue: MutableState<BulkTicketSaleBottomSheetState>,
    smartPricingInfoBottomSheetDismissalReason: MutableState<SmartPricingInfoBottomSheetDismissalReason>,
) {
    val settingsProps = props.settingsProps

    // Each sheet may first run its own callbacks; every path then reports the dismissal and sets
    // the sheet to Hidden.
    when (bottomSheetValue.value) {
        BulkTicketSaleBottomSheetState.Event.Settings -> {
            // A route not listed here gives null, so no exit event is sent, but the back stack is
            // still popped.
            val settingsPageType = when (settingsNavController.currentDestination?.route) {
                "QuantitySelect", "SeatSelection" -> TsmEnumSellPreferencePageType.QUANTITY
                "SplitsSelection" -> TsmEnumSellPreferencePageType.SPLITS
                "PayoutSelection" -> TsmEnumSellPreferencePageType.UPDATE_PAYOUT_METHOD
                else -> null
            }

            if (settingsPageType != null) {
                (settingsProps.successOrNull() as BulkSettingsProps?)?.onUserExitedSettingsSection(settingsPageType)
            }

            // EntryPoint stays on the stack, so settings reopen at the entry point rather than the
            // last screen shown.
            settingsNavController.popBackStack("EntryPoint", inclusive = false)
        }

        BulkTicketSaleBottomSheetState.CurrencySelection -> {
            // If settings props are not a success, nothing is reported for currency selection.
            (settingsProps.successOrNull() as BulkSettingsProps?)?.run {
                // A route other than Event or Summary passes null as the destination.
                val destinationPageType = when (navController.currentDestination?.route) {
                    "Event" -> TsmEnumSellPreferencePageType.LISTING
                    "Summary" -> TsmEnumSellPreferencePageType.SUMMARY
                    else -> null
                }

                onUserExitedCurrencySelection(destinationPageType)
            }
        }

        is BulkTicketSaleBottomSheetState.Event.SmartPricingInfo -> {
            // Only a dismissal with the first reason is reported to the presentation
            when (smartPricingInfoBottomSheetDismissalReason.value.ordinal) {
                0 -> props.smartPricingInfoBottomSheetProps.onDismissed()
                1 -> {}
                else -> throw NoWhenBranchMatchedException()
            }
            // The reason is reset after it is read, so the next dismissal counts as USER_DISMISSED
            // unless something sets another reason first.
            smartPricingInfoBottomSheetDismissalReason.value = SmartPricingInfoBottomSheetDismissalReason.USER_DISMISSED
        }

        is BulkTicketSaleBottomSheetState.Event.PricingUpfront -> {
            props.pricingUpfrontProps?.onSheetClosed()
        }

        else -> {}
    }

    // This runs after the sheet-specific callbacks above.
    props.onBottomSheetDismissed()
    bottomSheetValue.value = BulkTicketSaleBottomSheetState.Hidden
}
