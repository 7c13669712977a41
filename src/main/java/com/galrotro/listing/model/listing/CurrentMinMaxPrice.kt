/*
 * Holds an optional minimum and maximum price, parcelling the nullable values and exposing them as
 * Arrow Options.
 */
package com.galrotro.listing.model.listing

import android.os.Parcelable

import arrow.core.Option
import arrow.core.toOption

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
public data class CurrentMinMaxPrice(
    private val _min: BigDecimal?,
    private val _max: BigDecimal?,
) : Parcelable {

    /**
     * Computed once at construction, so a null bound becomes None.
     */
    public val min: Option<BigDecimal> = _min.toOption()
    public val max: Option<BigDecimal> = _max.toOption()
}
