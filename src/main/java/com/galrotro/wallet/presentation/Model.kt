/*
 * Holds the single name value the wallet presentation exposes as its model.
 */
package com.galrotro.wallet.presentation

public data class Model(
  val name: String,
)
