/*
 * Supplies the performer effects: the provided-effects interface is delegated to the helper's
 * proxy, and tracker backs the tracking extension functions.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.java.tracker.ActionTracker
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

import dev.zacsweers.metro.Inject

@Inject
internal class VerifiedPerformerEffects(
  providedEffectsHelper: ProvidedEffectsHelper<VerifiedPerformerProvidedEffects>,
  val tracker: ActionTracker,
) : VerifiedPerformerProvidedEffects by providedEffectsHelper.proxied()
