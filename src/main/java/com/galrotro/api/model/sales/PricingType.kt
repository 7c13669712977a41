/*
 * Lists pricing types, each carrying its wire name.
 */
package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

enum class PricingType constructor(@JvmField val serializedName: String) {
  @SerializedName("static")
  STATIC("static");

  /**
   * Printing yields the wire name, e.g. static rather than STATIC.
   */
  override fun toString(): String {
    return serializedName
  }
}
