/*
 * Opens the connected-services screen through the fragment's navigator. The launch helper runs
 * this on the main dispatcher in the given scope and returns the Job.
 */
package com.galrotro.android.browse.view

import com.galrotro.contract.navigation.destination.ConnectedServicesNavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun BrowseFragment.connectedServicesNavigation() {
    dependencies.navigator.navigate(ConnectedServicesNavDestination)
}

internal fun CoroutineScope.launchConnectedServicesNavigation(
    fragment: BrowseFragment,
): Job {
    return launch(Dispatchers.Main) { fragment.connectedServicesNavigation() }
}
