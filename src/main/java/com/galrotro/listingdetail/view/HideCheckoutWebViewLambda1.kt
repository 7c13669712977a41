/*
 * Sets the captured Boolean state to false, so any composition that reads it then recomposes.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.MutableState

internal class HideCheckoutWebViewLambda1(
  private val showWebView: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    showWebView.value = false
  }
}
