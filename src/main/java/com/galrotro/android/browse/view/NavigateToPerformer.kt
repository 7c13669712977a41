/*
 * Opens a performer's screen by identifier and leaves the other two by-id arguments null.
 */
package com.galrotro.android.browse.view

import com.galrotro.contract.navigation.destination.PerformerNavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun BrowseFragment.navigateToPerformer(scope: CoroutineScope, performerId: Long) {
  // Navigation runs on the main dispatcher and only if the given scope is still active.
  scope.launch(Dispatchers.Main) {
    dependencies.navigator.navigate(
      PerformerNavDestination(
        PerformerNavDestination.PerformerArgs.ById(
          performerId,
          null,
          null,
        ),
      ),
    )
  }
}
