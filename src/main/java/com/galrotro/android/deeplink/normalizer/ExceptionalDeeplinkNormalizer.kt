package com.galrotro.android.deeplink.normalizer

/**
 * Element type of the set that DeeplinkNormalizationControllerImpl takes.
 */
interface ExceptionalDeeplinkNormalizer
