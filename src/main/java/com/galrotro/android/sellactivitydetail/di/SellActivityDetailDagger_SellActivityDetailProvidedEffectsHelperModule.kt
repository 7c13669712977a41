/*
 * Provides the helper that handles SellActivityDetailProvidedEffects, built from the effects class
 * together with the app's crash reporter and logger.
 */
package com.galrotro.android.sellactivitydetail.di

import dev.zacsweers.metro.AppScope
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailProvidedEffects
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.oolong.core.effects.DefaultProvidedEffectsHelper
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

/**
 * Anvil merges this into the AppScope component; being unscoped, each request
 * gets a new helper.
 */
@ContributesTo(AppScope::class)
@Module
public class SellActivityDetailDagger_SellActivityDetailProvidedEffectsHelperModule {
  /**
   * Passes the effects class token with the crash reporter and logger to
   * DefaultProvidedEffectsHelper. The return type is widened to the ProvidedEffectsHelper
   * interface, so consumers depend only on that interface.
   */
  @Provides
  public fun provideSellActivityDetailProvidedEffects(
    crashReporter: CrashReporter,
    logger: Logger,
  ): ProvidedEffectsHelper<SellActivityDetailProvidedEffects> =
      DefaultProvidedEffectsHelper(SellActivityDetailProvidedEffects::class.java, crashReporter, logger)
}
