/*
 * Pairs a NavHostController with a destination listener so a Compose DisposableEffect can detach
 * that listener later.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController
import androidx.navigation.NavHostController

class AuthNavigationDisposable(
  private val navController: NavHostController,
  private val listener: NavController.OnDestinationChangedListener,
) : DisposableEffectResult {
  /**
   * Runs when the owning effect leaves composition or restarts on new keys.
   */
  override fun dispose() {
    navController.removeOnDestinationChangedListener(listener)
  }
}
