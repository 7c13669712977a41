package com.galrotro.android.notificationhub.view

import com.galrotro.android.notificationhub.presentation.Message

/**
 * Handle the navigate-to-deep-link UI effect — hands the deep-link URL to the host's
 * `onOpenDeepLink` callback.
 */
@Suppress("UNUSED_PARAMETER")
internal fun navigateToDeepLinkUiEffect(
    dispatch: (Message) -> Unit,
    onOpenDeepLink: (String) -> Unit,
    url: String,
) {
    // This runs synchronously on the caller's thread. url is passed unchanged and dispatch is
    // unused.
    onOpenDeepLink(url)
}
