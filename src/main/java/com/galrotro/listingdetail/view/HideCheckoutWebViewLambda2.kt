/*
 * Clears the captured Boolean state; the checkout content passes this as its back callback.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.MutableState

internal class HideCheckoutWebViewLambda2(
  private val showWebView: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    showWebView.value = false
  }
}
