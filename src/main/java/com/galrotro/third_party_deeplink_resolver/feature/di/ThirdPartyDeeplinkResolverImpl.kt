/*
 * Merges every injected ThirdPartyDeeplinkResolver into one, asking each set member in turn.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.third_party_deeplink_resolver.presentation.resolver.ThirdPartyDeeplinkResolver

import dev.zacsweers.metro.Inject

@Inject
class ThirdPartyDeeplinkResolverImpl(
    private val resolvers: Set<@JvmSuppressWildcards ThirdPartyDeeplinkResolver>,
) : ThirdPartyDeeplinkResolver {
    // Returns the first non-null result of the contributed resolvers, in iteration order.
    override suspend fun resolve(uri: String): String? {
        for (resolver in resolvers) {
            val result = resolver.resolve(uri)
            if (result != null) return result
        }
        // Reached when the set is empty or every resolver returned null.
        return null
    }
}
