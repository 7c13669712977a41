package com.galrotro.android.configuration.models

import com.google.gson.annotations.SerializedName

/**
 * Holds whether the review prompt is on, read from "is_enabled"; defaults to true.
 */
data class PlayStoreReviewRemoteConfig(
    @SerializedName("is_enabled")
    val isEnabled: Boolean = true,
)
