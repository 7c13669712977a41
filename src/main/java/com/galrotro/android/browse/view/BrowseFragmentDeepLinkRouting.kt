package com.galrotro.android.browse.view

// Routes the URL with the title extra taken from the host activity's intent.
private suspend fun BrowseFragment.routeDeepLinkWithTitle(url: String) {
    // A missing title extra becomes an empty string rather than null.
    val title = activity?.intent?.getStringExtra("com.galrotro.android.extraKeys.LIST_TITLE") ?: ""
    routeDeepLink(url, title)
}
