/*
 * Holds the arguments for a partial-sale banner and renders it by forwarding header, body and
 * modifier to the composables holder's PartialSaleBanner.
 */
package com.galrotro.android.selltransferconfirmation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class PartialSaleBannerLambda(
  private val composables: SellTransferConfirmationComposables,
  private val messageHeader: Int,
  private val messageBody: Int,
  private val modifier: Modifier,
) {
  @Composable
  fun Content() {
      composables.PartialSaleBanner(
          messageHeader,
          messageBody,
          modifier,
      )
  }
}
