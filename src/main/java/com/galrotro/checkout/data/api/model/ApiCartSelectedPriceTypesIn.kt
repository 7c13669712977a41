/*
 * Serializable pairing of a selected price type id with its quantity.
 */
package com.galrotro.checkout.data.api.model

import kotlinx.serialization.Serializable

@Serializable
public data class ApiCartSelectedPriceTypesIn(
  public val id: String,
  public val quantity: Int,
)
