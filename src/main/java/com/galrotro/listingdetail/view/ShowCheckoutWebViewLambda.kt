/*
 * Sets the captured Boolean state to true, the counterpart of the two hide lambdas in this
 * package.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.MutableState

internal class ShowCheckoutWebViewLambda(
  private val showWebView: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    showWebView.value = true
  }
}
