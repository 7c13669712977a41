package com.galrotro.listingdetail.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import com.galrotro.listingdetail.presentation.props.ListingDetailCheckoutWebViewProps

class ListingDetailNavigationCheckoutLambda(
  input: ListingDetailCheckoutWebViewProps,
  private val showWebView: MutableState<Boolean>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
  /**
   * The value is held as Any, so the when below checks its type again before using it as props.
   */
  private val input: Any = input

  override fun invoke(
    scope: AnimatedVisibilityScope,
    composer: Composer,
    unusedInt: Int,
  ) {
    // If input is not ListingDetailCheckoutWebViewProps, nothing is composed.
    when {
      input is ListingDetailCheckoutWebViewProps -> {
        val isVisible = showWebView.value
        // The close callback is rebuilt only when the showWebView instance changes, so
        // CheckoutWebView gets a stable onClose.
        val onClose = composer.cache(composer.changed(showWebView)) {
          HideCheckoutWebViewLambda2(showWebView)
        }
        CheckoutWebViewComposables.CheckoutWebView(
          props = input,
          isVisible = isVisible,
          onClose = onClose,
          `$composer` = composer,
          `$changed` = 3080,
        )
      }
    }
  }
}
