/*
 * Add-on id and quantity, serializable for the API and Parcelable for Android component hand-off.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class ApiCartSgoAddOnIn(
  public val id: String,
  public val quantity: Int,
) : Parcelable
