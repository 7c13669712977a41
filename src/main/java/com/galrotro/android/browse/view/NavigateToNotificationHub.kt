/*
 * Opens the notification hub; its destination is passed as is, with no arguments built.
 */
package com.galrotro.android.browse.view

import com.galrotro.contract.navigation.destination.NotificationHubNavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun BrowseFragment.navigateToNotificationHub(scope: CoroutineScope) {
  // Dispatched to the main thread, as the other browse navigations are.
  scope.launch(Dispatchers.Main) {
    dependencies.navigator.navigate(NotificationHubNavDestination)
  }
}
