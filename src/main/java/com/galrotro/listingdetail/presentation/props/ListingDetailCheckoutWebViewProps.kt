/*
 * Bundles the state and callbacks for a checkout web view: two nullable URLs, availability and
 * readiness flags, and lambdas that the view calls for lifecycle, exit-dialog, help, login and
 * retry events. Google Pay data is requested through getPaymentData, whose returned Task may be
 * null.
 */
package com.galrotro.listingdetail.presentation.props

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest

internal data class ListingDetailCheckoutWebViewProps(
	val webviewUrl: String?,
	val checkoutUrl: String?,
	val isWebViewAvailable: Boolean,
	val isWebViewReady: Boolean,
	val isGooglePayAvailable: Boolean?,
	val isGuestCheckout: Boolean?,
	val onWebViewReadinessChanged: (ready: Boolean) -> Unit,
	val onOpenCustomTab: (url: String) -> Unit,
	val onUserTappedHelp: () -> Unit,
	val onUserTappedLogIn: (email: String?, prompt: String?) -> Unit,
	val onCheckoutStarted: () -> Unit,
	val onCheckoutSuccess: (token: String?) -> Unit,
	val onCheckoutFailure: () -> Unit,
	val onWebViewTimedOut: (pageUrl: String?) -> Unit,
	val onExitDialogShown: () -> Unit,
	val onExitDialogDismissed: () -> Unit,
	val onExitDialogConfirmed: () -> Unit,
	val onCheckoutExited: () -> Unit,
	val getPaymentData: (request: PaymentDataRequest) -> Task<PaymentData>?,
	val onRetryLoad: () -> Unit,
)
