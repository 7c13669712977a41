/*
 * Close handler for the quantity step. It hands closeAction to popUpToRootOrClose on the
 * preferences controller, then reports leaving the QUANTITY page.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType

private class QuantityCloseAction(
    private val navController: NavHostController,
    private val closeAction: () -> Unit,
    private val props: BulkPreferencesProps.Loaded
) : Function0<Unit> {
    override fun invoke() {
        navController.popUpToRootOrClose(closeAction)
        // The exit is reported after the navigation call, even when closeAction ran inside it.
        props.onUserExitedPreferenceSection(TsmEnumSellPreferencePageType.QUANTITY)
    }
}
