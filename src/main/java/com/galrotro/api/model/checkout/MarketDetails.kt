/*
 * Holds a market's record so it can travel as JSON through kotlinx serialization and between
 * Android components as a Parcelable.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is non-null; the JSON keys display_name and is_primary map onto the camel-case
 * properties.
 */
@Serializable
@Parcelize
public data class MarketDetails(
    @SerialName(value = "display_name")
    public var displayName: String?,
    public var id: Long,
    public var phone: String?,
    public var email: String?,
    public var name: String?,
    @SerialName(value = "is_primary")
    public var isPrimary: Boolean?
) : Parcelable
