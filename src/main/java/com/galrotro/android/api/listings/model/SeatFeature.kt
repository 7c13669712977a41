/*
 * Carries one seat feature's label, optional description and icon URL through kotlinx
 * serialization and Android parcels.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class SeatFeature(
    public val label: String,
    public val description: String?,
    public val iconUrl: String,
) : Parcelable
