/*
 * Bundles the two injected analytics services that PromoCodePresentation uses to report successful
 * and failed promo code applies.
 */
package com.galrotro.android.promocodes.presentation.screen

import com.galrotro.java.tracker.OnUserPromocodeApplyErrorActionEffectService
import com.galrotro.java.tracker.OnUserPromocodeApplySuccessActionEffectService
import dev.zacsweers.metro.Inject

class PromoCodeTrackerEffects @Inject constructor(
    val applySuccessEffectService: OnUserPromocodeApplySuccessActionEffectService,
    val applyErrorEffectService: OnUserPromocodeApplyErrorActionEffectService,
)
