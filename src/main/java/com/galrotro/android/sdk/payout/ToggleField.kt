package com.galrotro.android.sdk.payout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Represents a toggle field state for the toggle input
 *
 * @param isOn represents whether the toggle is on or off
 */
@Serializable
@Parcelize
public data class ToggleField(
    val isOn: Boolean = false,
    val isError: Boolean = false
) : Parcelable
