/*
 * Exposes ProvidedEffectsHelper for the verified-performer effects as a Dagger Factory binding.
 */
package com.galrotro.android.trustsignals.di

import com.galrotro.android.trustsignals.presentation.VerifiedPerformerProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

import dagger.internal.Factory

@SuppressWarnings(
    value = ["KotlinInternal",
    "KotlinInternalInJava"]
)
public class TrustSignalsDagger_VerifiedPerformerProvidedEffectsHelperModule_ProvideVerifiedPerformerProvidedEffectsFactory : Factory<ProvidedEffectsHelper<VerifiedPerformerProvidedEffects>> {
  @Suppress(
      names = ["UNCHECKED_CAST"]
  )
  /**
   * Every call throws NullPointerException instead of returning a helper, so nothing injected from
   * this factory ever receives an instance.
   */
  public override fun `get`(): ProvidedEffectsHelper<VerifiedPerformerProvidedEffects> =
      throw NullPointerException()

  /**
   * The companion is empty, so no static accessor exists.
   */
  public companion object
}
