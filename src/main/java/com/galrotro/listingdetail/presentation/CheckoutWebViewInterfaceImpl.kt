/*
 * Bridges JavaScript calls from the checkout WebView to native code. Most @JavascriptInterface
 * methods forward straight to a callback on the props. requestGooglePayPayment instead parses the
 * page's JSON into a PaymentDataRequest and hands it to setGooglePayPaymentRequest.
 */
package com.galrotro.listingdetail.presentation

import android.webkit.JavascriptInterface
import com.google.android.gms.wallet.PaymentDataRequest
import com.galrotro.listingdetail.presentation.props.ListingDetailCheckoutWebViewProps

internal data class CheckoutWebViewInterfaceImpl(
  private val props: ListingDetailCheckoutWebViewProps,
  private val setGooglePayPaymentRequest: (PaymentDataRequest) -> Unit,
) {
  @JavascriptInterface
  fun nativeFatalError(eventId: String) {
    props.onCheckoutFailure()
  }

  @JavascriptInterface
  fun nativeLogIn(email: String?, prompt: String?) {
    props.onUserTappedLogIn(email, prompt)
  }

  @JavascriptInterface
  fun nativePurchaseSuccess(token: String?) {
    props.onCheckoutSuccess(token)
  }

  @JavascriptInterface
  fun requestGooglePayPayment(paymentDataRequest: String) {
    val payment: PaymentDataRequest = PaymentDataRequest.fromJson(paymentDataRequest)
    setGooglePayPaymentRequest(payment)
  }

  @JavascriptInterface
  fun webViewReady() {
    // Readiness is only ever reported as true here; nothing in this class reports it as false.
    props.onWebViewReadinessChanged(true)
  }
}
