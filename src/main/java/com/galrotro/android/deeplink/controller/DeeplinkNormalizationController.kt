package com.galrotro.android.deeplink.controller

import com.galrotro.android.deeplink.data.DeeplinkUri

/**
 * Turns an inbound link into the link the app should open, e.g. unwrapping an attribution link to
 * the deep link it carries.
 */
public interface DeeplinkNormalizationController {
    public fun normalizeLink(deeplinkUri: DeeplinkUri): DeeplinkUri
}
