package com.galrotro.experimentation.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Event Map Mode experiment — variants are one of: "control", "omnibox", or "omniboxAndCamera"
@Serializable
public sealed interface EppoEventMapModeVariant : EppoVariant {
    /**
     * Each SerialName string is the type discriminator matched when decoding the payload; renaming
     * one makes that variant fail to decode.
     */
    @Serializable
    @SerialName("control")
    public data object Control : EppoEventMapModeVariant

    /**
     * Carries no fields, so no camera options come with this variant.
     */
    @Serializable
    @SerialName("omnibox")
    public data object Omnibox : EppoEventMapModeVariant

    // Camera options; each falls back to its default when absent from the payload
    @Serializable
    @SerialName("omniboxAndCamera")
    public data class OmniboxAndCamera(
        @SerialName("pitch_degrees") val pitchDegrees: Double = 45.0,
        @SerialName("bearing_enabled") val bearingEnabled: Boolean = true,
        @SerialName("center_lerp_factor") val centerLerpFactor: Double = 0.05,
        @SerialName("zoom_enabled") val zoomEnabled: Boolean = true,
        @SerialName("zoom_delta") val zoomDelta: Double = 0.0,
        val padding: Double = 150.0,
        @SerialName("fly_duration_base") val flyDurationBase: Double = 0.25,
        @SerialName("fly_duration_delta_per_degree") val flyDurationDeltaPerDegree: Double = 0.003,
    ) : EppoEventMapModeVariant
}
