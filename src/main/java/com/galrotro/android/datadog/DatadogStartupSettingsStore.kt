/*
 * Opens a private SharedPreferences file lazily on first access and turns its contents into a
 * DatadogStartupSettings snapshot the first time savedAtStartup is read. Later saves in the same
 * process change the file but not that snapshot.
 */
package com.galrotro.android.datadog

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

/**
 * SharedPreferences store for the Datadog settings written by [DatadogStartupSettingsSaver].
 *
 * [savedAtStartup] is read once; it is null until settings have been saved or when reading them fails.
 */
@Inject
public class DatadogStartupSettingsStore(
  private val application: Application,
) {
  val preferences: SharedPreferences by lazy {
    application.getSharedPreferences("datadog_startup_settings", Context.MODE_PRIVATE)
  }

  public val savedAtStartup: DatadogStartupSettings? by lazy {
    try {
      // A missing session_sample_rate key means nothing has been saved yet, so null is returned
      // instead of settings built only from defaults.
      if (preferences.contains("session_sample_rate").not()) return@lazy null

      DatadogStartupSettings(
        enabled = preferences.getBoolean("enabled", false),
        sessionSampleRate = preferences.getFloat("session_sample_rate", 0f),
        longTaskThresholdMs = preferences.getLong("long_task_threshold_ms", 0L),
        recordsFeatureFlags = preferences.getBoolean("records_feature_flags", false),
        loggingSampleRate = preferences.getFloat("logging_sample_rate", 0f),
        loggingThreshold = preferences.getInt("logging_threshold", android.util.Log.ASSERT),
        backendTracingSampleRate = preferences.getFloat("backend_tracing_sample_rate", 0f),
        sessionReplaySampleRate = preferences.getFloat("session_replay_sample_rate", 0f),
      )
    } catch (e: Throwable) {
      // Any Throwable yields null, including the ClassCastException SharedPreferences throws when
      // a key holds a value of another type.
      null
    }
  }

  /**
   * Builds a new store on every invoke, taking the Application from its provider at that moment.
   */
  public class MetroFactory(
    @JvmField public val application: Provider<Application>,
  ) : Provider<DatadogStartupSettingsStore> {
    override fun invoke(): DatadogStartupSettingsStore = DatadogStartupSettingsStore(application())
  }
}
