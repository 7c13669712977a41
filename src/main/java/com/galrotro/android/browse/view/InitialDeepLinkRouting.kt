package com.galrotro.android.browse.view

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

// Reads the host activity's intent once and, if it's a Browse list
// deep-link, routes it. The initialDeepLinkRouted flag keeps this
// from firing more than once.
internal suspend fun BrowseFragment.routeInitialDeepLink(
    initialDeepLinkRouted: MutableState<Boolean>,
    navController: NavHostController,
) {
    // Register this NavHostController as the navigation target for effects.
    navigateToBrowseDestination = { dest ->
        navController.navigate(dest)
    }

    // The navigation target above is registered again on every call, even after the first route.
    if (initialDeepLinkRouted.value) return
    // Set before the checks below, so an intent that is not a list deep-link is never checked
    // again either.
    initialDeepLinkRouted.value = true

    val url = activity?.intent?.data?.toString() ?: return
    if (!BrowseIntentFactory.isListDeepLink(Uri.parse(url))) return
    val title = activity?.intent?.getStringExtra("com.galrotro.android.extraKeys.LIST_TITLE") ?: ""
    routeDeepLink(url, title)
}
