/*
 * Lets a nullable Venue format a price by passing its country to Venues; a null venue gives a null
 * country.
 */
@file:JvmName("VenuesKt")

package com.galrotro.domain.view.extensions

import android.content.Context

import com.galrotro.domain.common.model.venue.Venue

import java.math.BigDecimal

private const val CANADA = "canada"

public fun Venue?.formatPrice(context: Context, price: BigDecimal?, withDecimal: Boolean): String = Venues.formatPriceForVenueCountry(context, this?.country, price, withDecimal)
