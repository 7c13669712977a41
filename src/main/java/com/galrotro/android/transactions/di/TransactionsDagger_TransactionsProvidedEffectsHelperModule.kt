/*
 * Builds the helper that carries out TransactionsProvidedEffects. Each invoke asks the crash
 * reporter and logger bridge factories for fresh values, casts them, and passes them with the
 * effects class into a new DefaultProvidedEffectsHelper.
 */
package com.galrotro.android.transactions.di

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.di.application.LegacySingletonToApplicationScopeBridgeModule
import com.galrotro.android.transactions.presentation.TransactionsProvidedEffects
import com.galrotro.oolong.core.effects.DefaultProvidedEffectsHelper
import dev.zacsweers.metro.Provider

class TransactionsDagger_TransactionsProvidedEffectsHelperModule {
  @Deprecated("")
  class ProvideTransactionsProvidedEffectsMetroFactory(
    private val crashReporter: LegacySingletonToApplicationScopeBridgeModule.ProvideCrashReporterMetroFactory,
    private val logger: LegacySingletonToApplicationScopeBridgeModule.ProvideLoggerMetroFactory,
  ) : Provider<Any> {
    override fun invoke(): Any {
      // The cast throws ClassCastException if the bridge factory yields anything other than a
      // CrashReporter. The same holds for the logger on the next line.
      val reporter = crashReporter.invoke() as CrashReporter
      val logger = this.logger.invoke() as Logger
      // Nothing here caches the result, so every invoke builds a separate helper.
      return DefaultProvidedEffectsHelper(TransactionsProvidedEffects::class.java, reporter, logger)
    }
  }
}
