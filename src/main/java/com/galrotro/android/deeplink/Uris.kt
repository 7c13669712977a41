/*
 * Gives scheme-less URIs a galrotro scheme, returning a freshly parsed Uri in both cases.
 */
package com.galrotro.android.deeplink

import android.net.Uri

public fun Uri.prependGalroTroSchemeIfNeeded(): Uri {
    val uriString = toString()
    val uri = Uri.parse(uriString)
    val scheme = uri.scheme

    return when {
        scheme.isNullOrEmpty() -> Uri.parse("galrotro://$uriString")
        else -> Uri.parse(uriString)
    }
}
