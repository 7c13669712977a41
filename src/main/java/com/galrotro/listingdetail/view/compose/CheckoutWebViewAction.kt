/*
 * Checkout web view callback whose behaviour is chosen by classId: 0, 2 and 3 clear the exit
 * dialog flag before notifying props, 1 retries and switches to the loading state, and any other
 * value raises the dialog.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.runtime.MutableState

import com.galrotro.listingdetail.presentation.props.ListingDetailCheckoutWebViewProps

internal class CheckoutWebViewAction(
  private val props: ListingDetailCheckoutWebViewProps,
  // Holds either the exit dialog flag or the web view state, depending on classId.
  private val state: MutableState<Any?>,
  private val classId: Byte,
) : () -> Unit {
  override fun invoke(): Unit {
    when (classId.toInt()) {
      0 -> {
        state.value = false
        props.onCheckoutExited()
      }
      1 -> {
        // The retry callback runs before the state becomes Loading.
        props.onRetryLoad()
        state.value = CheckoutWebViewComposables.WebViewState.Loading
      }
      2 -> {
        state.value = false
        props.onExitDialogDismissed()
      }
      3 -> {
        state.value = false
        props.onExitDialogDismissed()
      }
      else -> {
        state.value = true
        props.onExitDialogShown()
      }
    }
  }
}
