/*
 * Turns a nullable navigation request into a single navigate call, then reports consumption so the
 * caller can clear it.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import com.galrotro.android.auth.presentation.AuthNavigationRequest

/**
 * Processes a one-shot [AuthNavigationRequest], navigates, and consumes the request.
 */
@Composable
internal fun handleNavigationRequest(
  request: AuthNavigationRequest?,
  navController: NavHostController,
  onNavigationConsumed: () -> Unit
) {
  // Keyed on request, so a new request value restarts it; null does nothing.
  LaunchedEffect(request) {
    if (request != null) {
      val route = request.route
      navController.navigate(route) {
        // Pops entries above the graph's own entry, keeping the graph entry itself.
        popUpTo(navController.graph.id) {
          inclusive = false
        }
      }
      onNavigationConsumed()
    }
  }
}
