/*
 * Replays queued routes onto the controller in list order, then calls onRoutesNavigated once; an
 * empty list triggers neither.
 */
package com.galrotro.android.dayofevent.compose

import androidx.navigation.NavHostController

import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute

internal suspend fun navigatePendingRoutes(
    pendingRoutes: List<DayOfEventNavRoute>,
    onRoutesNavigated: () -> Unit,
    navController: NavHostController,
) {
    if (pendingRoutes.isNotEmpty()) {
        pendingRoutes.forEach { navController.navigate(it) }
        onRoutesNavigated()
    }
}
