/*
 * Maps a URL whose host is the Button host to a fixed app deep link. Any other host, or a URL
 * whose parsing throws, resolves to null.
 */
package com.galrotro.android.deeplink

import androidx.core.net.toUri
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.ThirdPartyDeeplinkResolver

/**
 * Resolve Button deeplink
 */
object ButtonThirdPartyDeeplinkResolver : ThirdPartyDeeplinkResolver {
    override suspend fun resolve(url: String): String? {
        return runCatching {
            if (url.toUri().host == "app.bttn.example") {
                "exampleapp://app"
            } else {
                null
            }
        }.getOrDefault(null)
    }
}
