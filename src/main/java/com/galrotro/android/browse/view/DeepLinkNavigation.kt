/*
 * Routes a deep-link URL through the fragment's routeDeepLink, passing an empty string as the
 * second argument, launched on the main dispatcher.
 */
package com.galrotro.android.browse.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun BrowseFragment.deepLinkNavigation(url: String) {
    routeDeepLink(url, "")
}

internal fun CoroutineScope.launchDeepLinkNavigation(
    fragment: BrowseFragment,
    url: String,
): Job {
    return launch(Dispatchers.Main) { fragment.deepLinkNavigation(url) }
}
