package com.galrotro.android.browse.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Launches the deep-link routing on the main dispatcher.
private fun BrowseFragment.launchDeepLinkEffect(
    scope: CoroutineScope,
    url: String,
): Job = scope.launch(Dispatchers.Main) {
    // The main dispatcher keeps routing on the UI thread, and cancelling the returned Job stops
    // it.
    navigateToDeepLinkEffect(url)
}
