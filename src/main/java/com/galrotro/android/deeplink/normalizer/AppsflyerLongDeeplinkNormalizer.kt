package com.galrotro.android.deeplink.normalizer

import com.galrotro.android.contract.CrashReporter

/**
 * Can be passed in the normalizer set that DeeplinkNormalizationControllerImpl takes.
 */
class AppsflyerLongDeeplinkNormalizer(
    private val crashReporter: CrashReporter
) : ExceptionalDeeplinkNormalizer
