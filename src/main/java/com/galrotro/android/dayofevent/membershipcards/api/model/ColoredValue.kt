/*
 * Pairs a text value with an RGB color, for kotlinx serialization and for passing between Android
 * components as a Parcelable.
 */
package com.galrotro.android.dayofevent.membershipcards.api.model

import android.os.Parcelable
import com.galrotro.domain.common.ui.ColorRgb
import com.galrotro.domain.common.ui.ColorRgbSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In encoded data the text sits under the value key and the color under value_color, which
 * ColorRgbSerializer converts.
 */
@Serializable
@Parcelize
public data class ColoredValue(
    val value: String,
    @SerialName(value = "value_color")
    @Serializable(with = ColorRgbSerializer::class)
    val valueColor: ColorRgb,
) : Parcelable
