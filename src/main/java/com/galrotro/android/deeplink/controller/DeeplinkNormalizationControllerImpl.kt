package com.galrotro.android.deeplink.controller

import com.galrotro.android.deeplink.data.DeeplinkUri
import com.galrotro.android.deeplink.normalizer.ExceptionalDeeplinkNormalizer

/**
 * JvmSuppressWildcards keeps the Java signature as Set<ExceptionalDeeplinkNormalizer>, without a
 * wildcard.
 */
public class DeeplinkNormalizationControllerImpl(
    public val exceptionalLinkNormalizers: Set<@JvmSuppressWildcards ExceptionalDeeplinkNormalizer>
) : DeeplinkNormalizationController {

    /**
     * Only an available link is normalized, by the first normalizer that matches it; it keeps its
     * service provider. Other values and unmatched links are returned as they are.
     */
    override fun normalizeLink(deeplinkUri: DeeplinkUri): DeeplinkUri {
        if (deeplinkUri !is DeeplinkUri.AvailableLink) return deeplinkUri

        val normalizer = exceptionalLinkNormalizers.firstOrNull { it.matches(deeplinkUri) } ?: return deeplinkUri
        return deeplinkUri.copy(uri = normalizer.normalize(deeplinkUri.uri))
    }
}
