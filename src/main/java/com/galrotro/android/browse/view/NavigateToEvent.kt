/*
 * Opens the event screen, building its destination from the identifier converted with
 * toLegacyEventIdOrDefault.
 */
package com.galrotro.android.browse.view

import com.galrotro.contract.navigation.destination.EventScreenNavDestination
import com.galrotro.domain.common.identifier.EventId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun BrowseFragment.navigateToEvent(scope: CoroutineScope, eventId: EventId) {
  // Navigation is posted to the main dispatcher, so callers may be on any thread; if the scope is
  // already cancelled, navigation does not happen.
  scope.launch(Dispatchers.Main) {
    dependencies.navigator.navigate(
      EventScreenNavDestination(
        eventId.toLegacyEventIdOrDefault()
      )
    )
  }
}
