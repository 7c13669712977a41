package com.galrotro.android.bulkticketsale.listing.view

import androidx.navigation.NavHostController

/**
 * Unlike the quantity and splits back actions, this skips every intermediate screen.
 */
private class SeatsBackAction(
    val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Returns to the preferences entry screen, keeping it on the stack.
        navController.popBackStack("EntryPoint", inclusive = false)
    }
}
