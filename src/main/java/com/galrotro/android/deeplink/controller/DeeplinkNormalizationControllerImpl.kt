package com.galrotro.android.deeplink.controller

import com.galrotro.android.deeplink.normalizer.ExceptionalDeeplinkNormalizer

/**
 * JvmSuppressWildcards keeps the Java signature as Set<ExceptionalDeeplinkNormalizer>, without a
 * wildcard.
 */
public class DeeplinkNormalizationControllerImpl(
    private val exceptionalLinkNormalizers: Set<@JvmSuppressWildcards ExceptionalDeeplinkNormalizer>
) : DeeplinkNormalizationController
