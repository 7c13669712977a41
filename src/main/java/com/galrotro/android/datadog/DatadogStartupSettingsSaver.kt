package com.galrotro.android.datadog

import arrow.core.orNull
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.datadog.android.Datadog
import com.datadog.android.privacy.TrackingConsent
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.experimentation.core.logic.GetDeviceUserIdLogic
import com.galrotro.experimentation.core.logic.ResolveExperimentVariantLogic
import com.galrotro.experimentation.core.model.Experiment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.math.roundToLong
import kotlin.ranges.coerceIn

/**
 * Saves the Datadog settings resolved from the [Experiment.DatadogConfiguration] experiment into
 * [DatadogStartupSettingsStore] whenever the observed lifecycle stops, so they can be read at the next startup.
 * Failures while saving are swallowed.
 */
public class DatadogStartupSettingsSaver(
  private val getDeviceUserId: GetDeviceUserIdLogic,
  private val resolveExperimentVariant: ResolveExperimentVariantLogic,
  private val settingsStore: DatadogStartupSettingsStore,
  dispatcher: IoDispatcher,
) : DefaultLifecycleObserver {
  // One scope shared by all saves; the supervisor job keeps one failed save from cancelling the others.
  private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

  override fun onStop(owner: LifecycleOwner) {
    // Each stop launches its own save, and any exception thrown inside it is dropped here, so a
    // failed save writes nothing.
    scope.launch { runCatching { saveCurrentSettings() } }
  }

  internal suspend fun saveCurrentSettings() {
    // Without a device user id there is no variant to resolve.
    val deviceUserId = getDeviceUserId().orNull() ?: return
    val resolved = resolveExperimentVariant(
      deviceUserId = deviceUserId,
      experiment = Experiment.DatadogConfiguration,
    )
    val enabled = resolved.enabled
    // Sample rates are percentages clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
    val sessionSampleRate = resolved.rumSampleRate.coerceIn(0f, 100f)
    // Seconds to whole milliseconds, for example 0.25 s gives 250 and 0.0015 s gives 2. A NaN
    // input throws, which ends the save before anything is stored.
    val longTaskThresholdMs = (resolved.longTaskThresholdSeconds * 1000.0).roundToLong()
    val recordsFeatureFlags = resolved.recordsFeatureFlags
    val loggingSampleRate = resolved.loggingSampleRate.coerceIn(0f, 100f)
    // Unknown threshold names fall back to ASSERT.
    val loggingThreshold = when (resolved.loggingThreshold.lowercase()) {
      "debug" -> Log.DEBUG
      "info", "notice" -> Log.INFO
      "warn", "warning" -> Log.WARN
      "error" -> Log.ERROR
      else -> Log.ASSERT
    }
    val backendTracingSampleRate = resolved.backendTracingSampleRate.coerceIn(0f, 100f)
    val sessionReplaySampleRate = resolved.sessionReplaySampleRate.coerceIn(0f, 100f)

    // All keys go into one editor and one apply, so a single save never stores a partial set. The
    // key names must match those read in DatadogStartupSettingsStore.
    val editor = settingsStore.preferences.edit()
    editor.putBoolean("enabled", enabled)
    editor.putFloat("session_sample_rate", sessionSampleRate)
    editor.putLong("long_task_threshold_ms", longTaskThresholdMs)
    editor.putBoolean("records_feature_flags", recordsFeatureFlags)
    editor.putFloat("logging_sample_rate", loggingSampleRate)
    editor.putInt("logging_threshold", loggingThreshold)
    editor.putFloat("backend_tracing_sample_rate", backendTracingSampleRate)
    editor.putFloat("session_replay_sample_rate", sessionReplaySampleRate)
    editor.apply()

    // When disabled, withdraw consent on the default core, but only if the SDK is already initialized.
    if (!enabled && Datadog.isInitialized()) {
      // Consent changes only when the SDK is already up. Otherwise only the stored "enabled" flag
      // records the choice.
      Datadog.setTrackingConsent(TrackingConsent.NOT_GRANTED)
    }
  }
}
