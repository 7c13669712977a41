package com.galrotro.android.deeplink

import com.galrotro.android.analytics.IsThirdPartyServiceActiveLogic

/**
 * Gives the AppsFlyer resolver the check of whether the AppsFlyer kit is active.
 */
interface AppsFlyerLibProvider {
    val isThirdPartyServiceActiveLogic: IsThirdPartyServiceActiveLogic.MParticle
}
