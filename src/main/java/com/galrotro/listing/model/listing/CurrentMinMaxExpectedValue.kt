/*
 * Holds an optional minimum and maximum expected value as a parcelable pair of BigDecimals.
 */
package com.galrotro.listing.model.listing

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
public data class CurrentMinMaxExpectedValue(
    public val min: BigDecimal?,
    public val max: BigDecimal?,
) : Parcelable
