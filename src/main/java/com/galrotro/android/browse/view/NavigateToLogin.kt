/*
 * Sends the user to the authentication screen and records the tracking value as the login UI
 * origin.
 */
package com.galrotro.android.browse.view

import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun BrowseFragment.navigateToLogin(scope: CoroutineScope) {
  // The coroutine runs on the main dispatcher; if the scope is already cancelled, the navigator is
  // not reached.
  scope.launch(Dispatchers.Main) {
    dependencies.navigator.navigate(
      AuthNavDestination(
        AuthNavDestination.Args(tsmEnumUserLoginUiOrigin = TsmEnumUserLoginUiOrigin.TRACKING),
      ),
    )
  }
}
