package com.galrotro.android.authorized_redirector

import android.net.Uri

public interface AuthenticatedRedirector {

    /**
     * The token, redirect target and host arrive as separate arguments.
     */
    public fun loadAuthenticatedUri(token: String, redirect: Uri, baseHost: String)

    /**
     * Opens url through the same redirect as MLB account linking: no analytics target and a
     * single_use_token parameter.
     */
    public fun openUrl(url: String) {
        loadAuthenticatedUri("", Uri.parse(url), "single_use_token")
    }
}
