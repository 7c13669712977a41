/*
 * Sends the user to the auth destination through the fragment's navigator, from a coroutine
 * started on the main dispatcher in the caller's scope.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.list.Message
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun BrowseFragment.navigateToLogin(scope: CoroutineScope, dispatch: (Message) -> Unit) {
    scope.launch(Dispatchers.Main) {
        // Every call from here sets the login origin to TRACKING.
        dependencies.navigator.navigate(AuthNavDestination(AuthNavDestination.Args(tsmEnumUserLoginUiOrigin = TsmEnumUserLoginUiOrigin.TRACKING)))
    }
}
