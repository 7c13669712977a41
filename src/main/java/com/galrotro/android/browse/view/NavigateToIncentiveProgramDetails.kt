/*
 * Opens the incentive program details screen and tags the destination with the browse origin.
 */
package com.galrotro.android.browse.view

import com.galrotro.contract.navigation.destination.IncentiveProgramDetailsNavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun BrowseFragment.navigateToIncentiveProgramDetails(scope: CoroutineScope) {
  // Launching on the main dispatcher means this call returns before the navigator is invoked.
  scope.launch(Dispatchers.Main) {
    dependencies.navigator.navigate(
      IncentiveProgramDetailsNavDestination(
        IncentiveProgramDetailsNavDestination.Origin.BROWSE
      )
    )
  }
}
