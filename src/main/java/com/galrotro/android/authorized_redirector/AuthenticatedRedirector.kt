package com.galrotro.android.authorized_redirector

import android.net.Uri

public interface AuthenticatedRedirector {

    /**
     * The token, redirect target and host arrive as separate arguments.
     */
    public fun loadAuthenticatedUri(token: String, redirect: Uri, baseHost: String)
}
