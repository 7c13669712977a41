/*
 * Holds the sheet's options; each becomes one button.
 */
package com.galrotro.eventtickets.view.compose

data class GoogleWalletBottomSheetProps(
  val options: ArrayList<Option>,
) {

  data class Option(
    val key: String,
    val label: String,
    val onClick: () -> Unit,
  )
}
