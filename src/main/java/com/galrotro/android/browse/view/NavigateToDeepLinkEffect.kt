package com.galrotro.android.browse.view

// Routes the URL without a title.
internal suspend fun BrowseFragment.navigateToDeepLinkEffect(url: String) {
    // Empty title, unlike the initial-link path, which reads the intent's title extra.
    routeDeepLink(url, "")
}
