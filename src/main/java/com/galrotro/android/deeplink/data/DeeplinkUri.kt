/*
 * Models a link as still awaited, absent, or an available Uri with its provider.
 */
package com.galrotro.android.deeplink.data

import android.net.Uri

sealed class DeeplinkUri {

    object WaitingForLink : DeeplinkUri()

    object NoLink : DeeplinkUri()

    data class AvailableLink(
        val uri: Uri,
        val serviceProvider: ServiceProvider
    ) : DeeplinkUri()
}
