package com.galrotro.experimentation.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON info configured for each of the properties in the Eppo flag of type
 * [com.galrotro.experimentation.Eppo.JsonVariant], describing the Datadog SDK configuration.
 *
 * @param enabled - Feature Toggle for users/sessions.
 * @param loggingSampleRate - Logging sampling rate
 * @param rumSampleRate - RUM sampling rate (0f-100f), defaults to 0f
 * @param longTaskThresholdSeconds - User/Session specific long-task threshold value, defaults to 1.0
 * @param recordsFeatureFlags - whether feature flags are recorded, defaults to false
 * @param loggingThreshold - Logging threshold, defaults to "critical"
 * @param backendTracingSampleRate - Backend tracing sampling rate, defaults to 0f
 * @param sessionReplaySampleRate - Session Replay sampling rate (0f-100f), defaults to 0f
 */
@Serializable
public data class EppoDatadogConfigurationVariant(
    val enabled: Boolean,

    @SerialName("logging_sample_rate")
    val loggingSampleRate: Float,

    @SerialName("rum_sample_rate")
    val rumSampleRate: Float = 0f,

    @SerialName("long_task_threshold")
    val longTaskThresholdSeconds: Double = 1.0,

    @SerialName("feature_flags")
    val recordsFeatureFlags: Boolean = false,

    @SerialName("logging_threshold")
    val loggingThreshold: String = "critical",

    @SerialName("backend_tracing_sample_rate")
    val backendTracingSampleRate: Float = 0f,

    @SerialName("session_replay_sample_rate")
    val sessionReplaySampleRate: Float = 0f,
) : EppoVariant
