/*
 * Dagger factory for the screen's ProvidedEffectsHelper. Each get() resolves the crash reporter
 * and logger providers and passes them to a new effects-helper module, whose result is
 * null-checked.
 */
package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailProvidedEffects
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class SellActivityDetailDagger_SellActivityDetailProvidedEffectsHelperModule_ProvideSellActivityDetailProvidedEffectsFactory(
  private val crashReporter: Provider<CrashReporter>,
  private val logger: Provider<Logger>,
) :
    Factory<ProvidedEffectsHelper<SellActivityDetailProvidedEffects>> {
  override fun get(): ProvidedEffectsHelper<SellActivityDetailProvidedEffects> {
    // Both providers are read in argument order on every call, and nothing is kept, so each call
    // yields a new helper.
    return provideSellActivityDetailProvidedEffects(crashReporter.get(), logger.get())
  }

  public companion object {
    /**
     * Static path for callers that already hold the crash reporter and logger; it skips the
     * providers but keeps the null check.
     */
    @JvmStatic
    public
        /**
         * Builds a new module on each call; the module has no fields, so this costs only an
         * allocation.
         */
        fun provideSellActivityDetailProvidedEffects(crashReporter: CrashReporter, logger: Logger): ProvidedEffectsHelper<SellActivityDetailProvidedEffects>
        = Preconditions.checkNotNullFromProvides(SellActivityDetailDagger_SellActivityDetailProvidedEffectsHelperModule().provideSellActivityDetailProvidedEffects(crashReporter, logger))
  }
}
