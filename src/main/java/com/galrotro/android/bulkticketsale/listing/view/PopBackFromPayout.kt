/*
 * Invoking pops the top destination off the controller's back stack and ignores the returned flag.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.navigation.NavHostController

private class PopBackFromPayout(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
