/*
 * Opens a performer screen by id through the fragment's navigator, from a coroutine launched on
 * the main dispatcher in the given scope.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.list.Message
import com.galrotro.contract.navigation.destination.PerformerNavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun BrowseFragment.navigateToPerformer(performerId: Long, scope: CoroutineScope, dispatch: (Message) -> Unit) {
    scope.launch(Dispatchers.Main) {
        // Only the id is set, and both other ById arguments are null.
        dependencies.navigator.navigate(
            PerformerNavDestination(PerformerNavDestination.PerformerArgs.ById(performerId, null, null))
        )
    }
}
