/*
 * A click handler that navigates to the SplitsSelection route and then reports the SPLITS section
 * through the loaded props' callback, if props exist.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps
import com.galrotro.java.tracker.TsmEnumSellItemItemType

internal class EntryPointOpenSplitsSelection(
    private val navController: NavHostController,
    private val loadedProps: BulkPreferencesProps.Loaded?,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("SplitsSelection")
        loadedProps?.onUserNavigatedToPreferenceSection?.invoke(TsmEnumSellItemItemType.SPLITS)
    }
}
