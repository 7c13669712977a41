/*
 * Turns a one-byte kind code into a single no-argument callback that either navigates forward into
 * a settings section or pops back out of one. It then reports that move to props with the matching
 * tracking enum. Forward kinds need a non-null controller, while exit kinds accept a null one.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleSettingsDestination
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType
import kotlin.Unit

/**
 * Opens or leaves a settings section, chosen by [kind], and reports it to [props].
 */
@ConsistentCopyVisibility
internal data class BulkTicketSaleSettingsNavigationAction internal constructor(
    private val controller: NavHostController?,
    private val props: BulkSettingsProps,
    val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        // Any kind outside 0..4 falls into the payout-exit branch, so an unknown code pops the
        // back stack and reports an UPDATE_PAYOUT_METHOD exit rather than failing.
        when (kind) {
            QUANTITY -> {
                // Forward kinds assert the controller with !!, so an action built with a null
                // controller throws NullPointerException when invoked with QUANTITY, SPLITS or
                // PAYOUT_METHOD.
                controller!!.navigate(BulkTicketSaleSettingsDestination.QuantitySelect.name)
                props.onUserNavigatedToSettingsSection(TsmEnumSellItemItemType.QUANTITY)
            }

            SPLITS -> {
                controller!!.navigate("SplitsSelection")
                props.onUserNavigatedToSettingsSection(TsmEnumSellItemItemType.SPLITS)
            }

            PAYOUT_METHOD -> {
                controller!!.navigate("PayoutSelection")
                props.onUserNavigatedToSettingsSection(TsmEnumSellItemItemType.PAYOUT_METHOD)
            }

            SPLITS_EXIT -> {
                // With a null controller the safe call skips the pop, but the exit is still
                // reported to props.
                controller?.popBackStack()
                props.onUserExitedSettingsSection(TsmEnumSellPreferencePageType.SPLITS)
            }

            // PAYOUT_METHOD_EXIT and any other kind
            else -> {
                controller?.popBackStack()
                props.onUserExitedSettingsSection(TsmEnumSellPreferencePageType.UPDATE_PAYOUT_METHOD)
            }
        }
    }

    companion object {
        const val SPLITS_EXIT: Byte = 0
        const val QUANTITY: Byte = 1
        const val SPLITS: Byte = 2
        const val PAYOUT_METHOD: Byte = 3
        const val PAYOUT_METHOD_EXIT: Byte = 4
    }
}
