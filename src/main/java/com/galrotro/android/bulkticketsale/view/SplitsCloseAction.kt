/*
 * Steps back one screen when a navigation controller is present, then reports that the user left
 * the SPLITS preference section. With a null controller, only the report happens.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType

internal class SplitsCloseAction(
    private val navController: NavHostController?,
    private val props: BulkPreferencesProps.Loaded,
) : () -> Unit {
    override fun invoke() {
        navController?.popBackStack()

        props.onUserExitedPreferenceSection(TsmEnumSellPreferencePageType.SPLITS)
    }
}
