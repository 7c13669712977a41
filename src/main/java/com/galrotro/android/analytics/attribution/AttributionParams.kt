/*
 * Holds four nullable attribution values and can be passed between Android components as a
 * Parcelable generated by @Parcelize.
 */
package com.galrotro.android.analytics.attribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class AttributionParams(
    public val affiliateId: String?,
    public val productId: String?,
    public val placementId: String?,
    public val campaignUrl: String?,
) : Parcelable
