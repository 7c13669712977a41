/*
 * Calls popUpToRootOrClose with closeAction, then reports that the user left the preference
 * section, passing the QUANTITY page type.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType

internal class SeatsCloseAction(
    private val navController: NavHostController,
    private val closeAction: () -> Unit,
    private val props: BulkPreferencesProps.Loaded,
) : () -> Unit {
    override fun invoke() {
        navController.popUpToRootOrClose(onClose = closeAction)

        // The exit is reported only after the navigation call returns.
        props.onUserExitedPreferenceSection(
            TsmEnumSellPreferencePageType.QUANTITY,
        )
    }
}
