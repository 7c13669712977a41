/*
 * Describes whether seat selection is enabled, with an optional message and the available choices
 * as a list of string lists, parsed by Gson and passed around as a Parcelable.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField
import kotlin.jvm.JvmSuppressWildcards
import kotlinx.parcelize.Parcelize

/**
 * JvmSuppressWildcards keeps wildcard variance out of the Java signature generated for
 * availableSelections.
 */
@Parcelize
data class SeatSelection(
    @SerializedName("selection_enabled") @JvmField var selectionEnabled: Boolean,
    @JvmField var message: String?,
    @SerializedName("available_selections") @JvmField @JvmSuppressWildcards var availableSelections: List<List<String>>?
) : Parcelable
