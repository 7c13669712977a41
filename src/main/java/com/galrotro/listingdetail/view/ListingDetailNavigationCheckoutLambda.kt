/*
 * Shows the checkout web view inside an animated visibility scope, taking visibility from the
 * shared Boolean state and closing through a callback that clears it.
 */
package com.galrotro.listingdetail.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.galrotro.listingdetail.presentation.props.ListingDetailCheckoutWebViewProps
import com.galrotro.listingdetail.view.compose.CheckoutWebViewComposables

internal class ListingDetailNavigationCheckoutLambda(
  input: ListingDetailCheckoutWebViewProps,
  private val showWebView: MutableState<Boolean>,
) {
  private val input: Any = input

  @Composable
  operator fun AnimatedVisibilityScope.invoke() {
    when {
      input is ListingDetailCheckoutWebViewProps -> {
        // Reading the flag during composition makes any later write recompose this content.
        val isVisible = showWebView.value
        // Keyed on the state, so the close callback is rebuilt only if a different state instance
        // arrives.
        val onClose = remember(showWebView) {
          HideCheckoutWebViewLambda2(showWebView)
        }
        CheckoutWebViewComposables.CheckoutWebView(
          props = input,
          isWebViewVisible = isVisible,
          onBack = onClose,
        )
      }
    }
  }
}
