/*
 * A click handler that navigates to the PayoutSelection route and then reports the PAYOUT_METHOD
 * section through the loaded props' navigation callback.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps
import com.galrotro.java.tracker.TsmEnumSellItemItemType

internal class EntryPointOpenPayoutSelection(
    private val navController: NavHostController,
    private val loadedProps: BulkPreferencesProps.Loaded,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("PayoutSelection")
        loadedProps.onUserNavigatedToPreferenceSection.invoke(TsmEnumSellItemItemType.PAYOUT_METHOD)
    }
}
