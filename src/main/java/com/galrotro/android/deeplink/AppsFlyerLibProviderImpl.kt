/*
 * Implements AppsFlyerLibProvider by holding the injected IsThirdPartyServiceActiveLogic.MParticle
 * check as its property.
 */
package com.galrotro.android.deeplink

import com.galrotro.android.analytics.IsThirdPartyServiceActiveLogic

public class AppsFlyerLibProviderImpl(
  public override val isThirdPartyServiceActiveLogic: IsThirdPartyServiceActiveLogic.MParticle,
) : AppsFlyerLibProvider
