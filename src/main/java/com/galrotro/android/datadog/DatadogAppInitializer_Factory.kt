/*
 * Dagger factory that builds a DatadogAppInitializer from seven providers. The component obtains
 * the factory through create, and each get call then reads every provider once, in constructor
 * parameter order, and passes the values to a new initializer.
 */
package com.galrotro.android.datadog

import com.galrotro.domain.common.constraint.BuildVersion
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The providers are held unresolved, so no dependency is built until get runs.
 */
public class DatadogAppInitializer_Factory(
  private val clientToken: Provider<DatadogClientToken>,
  private val startupSettingsStore: Provider<DatadogStartupSettingsStore>,
  private val startupSettingsSaver: Provider<DatadogStartupSettingsSaver>,
  private val logic: Provider<IsDevelopmentFlagEnabledLogic>,
  private val sessionContext: Provider<DatadogSessionContext>,
  private val crashlyticsSessionListener: Provider<DatadogCrashlyticsSessionListener>,
  private val buildVersion: Provider<BuildVersion>,
) : Factory<DatadogAppInitializer> {
  /**
   * No instance is kept, so two get calls yield two initializers unless the binding is scoped
   * elsewhere. The argument order must match the DatadogAppInitializer constructor.
   */
  override fun `get`(): DatadogAppInitializer = DatadogAppInitializer(
    clientToken.get(),
    startupSettingsStore.get(),
    startupSettingsSaver.get(),
    logic.get(),
    sessionContext.get(),
    crashlyticsSessionListener.get(),
    buildVersion.get(),
  )

  public companion object {
    // JvmStatic lets Java callers reach create on the class itself rather than through Companion.
    @JvmStatic
    public fun create(
      clientToken: Provider<DatadogClientToken>,
      startupSettingsStore: Provider<DatadogStartupSettingsStore>,
      startupSettingsSaver: Provider<DatadogStartupSettingsSaver>,
      logic: Provider<IsDevelopmentFlagEnabledLogic>,
      sessionContext: Provider<DatadogSessionContext>,
      crashlyticsSessionListener: Provider<DatadogCrashlyticsSessionListener>,
      buildVersion: Provider<BuildVersion>,
    ): DatadogAppInitializer_Factory = DatadogAppInitializer_Factory(
      clientToken, startupSettingsStore, startupSettingsSaver, logic, sessionContext, crashlyticsSessionListener, buildVersion,
    )
  }
}
