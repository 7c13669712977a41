/*
 * Maps a URI to a resolved destination, or to null when it cannot resolve it.
 */
package com.galrotro.third_party_deeplink_resolver.presentation.resolver

interface ThirdPartyDeeplinkResolver {
    suspend fun resolve(uri: String): String?
}
