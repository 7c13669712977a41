/*
 * Dagger factory for PaymentsClient; get() always throws NullPointerException instead of returning
 * a client.
 */
package com.galrotro.android.googlepay.di

import com.google.android.gms.wallet.PaymentsClient
import dagger.internal.Factory

class GooglePayModule_ProvidesGooglePayClientFactory : Factory<PaymentsClient> {
	override fun get(): PaymentsClient = throw NullPointerException()

	companion object
}
