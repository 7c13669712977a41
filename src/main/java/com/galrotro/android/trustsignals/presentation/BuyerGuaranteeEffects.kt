/*
 * Implements the buyer-guarantee provided effects by delegating the interface to the helper's
 * proxy. It also exposes the tracker that the track-action extensions use.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.java.tracker.ActionTracker
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

import dev.zacsweers.metro.Inject

@Inject
public class BuyerGuaranteeEffects(
    providedEffectsHelper: ProvidedEffectsHelper<BuyerGuaranteeProvidedEffects>,
    public val tracker: ActionTracker,
) : BuyerGuaranteeProvidedEffects by providedEffectsHelper.proxied()
