/*
 * An exit handler that pops one back-stack entry and then reports leaving the UPDATE_PAYOUT_METHOD
 * page, still reporting when navController is null.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType

internal class PayoutExitAction(
    private val navController: NavHostController?,
    private val props: BulkPreferencesProps.Loaded,
) : Function0<Unit> {
    override fun invoke() {
        navController?.popBackStack()
        props.onUserExitedPreferenceSection.invoke(TsmEnumSellPreferencePageType.UPDATE_PAYOUT_METHOD)
    }
}
