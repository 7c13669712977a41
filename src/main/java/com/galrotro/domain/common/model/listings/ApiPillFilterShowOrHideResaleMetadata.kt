/*
 * Holds one flag for a pill filter, read from JSON with kotlinx.serialization and passed between
 * Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import com.galrotro.android.json.adapter.BooleanAsIntSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the default_primary_only key is absent the flag stays false; a value that is present is
 * converted by BooleanAsIntSerializer.
 */
@Serializable
@Parcelize
public data class ApiPillFilterShowOrHideResaleMetadata(
    @SerialName("default_primary_only")
    @Serializable(with = BooleanAsIntSerializer::class)
    public val defaultPrimaryOnly: Boolean = false,
) : Parcelable
