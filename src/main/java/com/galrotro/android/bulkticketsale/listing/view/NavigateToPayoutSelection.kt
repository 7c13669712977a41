/*
 * Invoking navigates the given controller to the destination whose route is "PayoutSelection".
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.navigation.NavHostController

internal class NavigateToPayoutSelection(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() = navController.navigate("PayoutSelection")
}
