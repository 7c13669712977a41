/*
 * Declares how to open the buyer guarantee explainer, passing a parcelable config that records
 * which screen started it.
 */
package com.galrotro.contract.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface BuyerGuaranteeExplainerNavigable : Navigable {

  fun navigateToBuyerGuaranteeExplainer(config: Config)

  @Parcelize
  data class Config(
    val origin: Origin,
  ) : Parcelable

  enum class Origin {
    CHECKOUT,
    PERFORMER,
  }
}
