/*
 * Supplies the application-wide Google Pay PaymentsClient, built once per ApplicationGraph from
 * the Application context.
 */
package com.galrotro.android.googlepay.di

@dev.zacsweers.metro.ContributesTo(scope = com.galrotro.android.di.application.ApplicationGraph::class)
@dev.zacsweers.metro.BindingContainer
public object GooglePayModule {

    @kotlin.jvm.JvmStatic
    @dev.zacsweers.metro.SingleIn(scope = com.galrotro.android.di.application.ApplicationGraph::class)
    @dev.zacsweers.metro.Provides
    public fun providesGooglePayClient(application: android.app.Application, googlePayEnv: com.galrotro.android.googlepay.view.legacy.GooglePayEnv): com.google.android.gms.wallet.PaymentsClient {
        val builder = com.google.android.gms.wallet.Wallet.WalletOptions.Builder()
        // The environment is fixed to production in this builder, so every client this provider
        // returns talks to live Google Pay.
        val walletOptions = builder.setEnvironment(com.google.android.gms.wallet.WalletConstants.ENVIRONMENT_PRODUCTION).build()
        return com.google.android.gms.wallet.Wallet.getPaymentsClient(application, walletOptions)
    }
}
