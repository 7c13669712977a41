/*
 * Function object that pops the top destination off the navigation back stack when invoked.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.navigation.NavHostController

private class SplitsBackAction(
    val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
