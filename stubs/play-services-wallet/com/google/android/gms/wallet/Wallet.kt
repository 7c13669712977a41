// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.gms.common.internal.IAccountAccessor
import java.io.FileDescriptor
import java.io.PrintWriter

/** Entry points of the wallet API. */
public object Wallet {

    /** Options for the wallet API, chiefly its environment. */
    public class WalletOptions private constructor(public val environment: Int) : Api.ApiOptions.HasOptions {
        public class Builder {
            private var environment: Int = WalletConstants.ENVIRONMENT_PRODUCTION

            public fun setEnvironment(environment: Int): Builder = apply { this.environment = environment }
            public fun build(): WalletOptions = WalletOptions(environment)
        }
    }

    /** The API to add to a GoogleApiClient; its client connects locally and talks to no service. */
    @JvmField
    public val API: Api<WalletOptions> = Api("Wallet.API", LocalClientBuilder(), Api.ClientKey())

    @JvmField
    public val Payments: Payments = Payments()

    /**
     * The context is ignored: the real method gives a client that calls Google Play services,
     * while this one answers every call locally.
     */
    @JvmStatic
    public fun getPaymentsClient(context: Context, options: WalletOptions): PaymentsClient = PaymentsClient(options)

    private class LocalClientBuilder : Api.AbstractClientBuilder<LocalClient, WalletOptions>() {
        // The looper, settings and both listeners are ignored, so no connection failure is ever
        // reported, unlike the real client, which binds to Google Play services.
        override fun buildClient(
            context: Context,
            looper: Looper,
            settings: ClientSettings,
            options: WalletOptions,
            connectedListener: ConnectionCallbacks,
            connectionFailedListener: OnConnectionFailedListener,
        ): LocalClient = LocalClient(context.packageName)
    }

    /** A client with no remote end: connecting succeeds at once and no call reaches a service. */
    private class LocalClient(private val packageName: String) : Api.Client {
        @Volatile
        private var connected = false

        /**
         * Reports success at once without binding to Google Play services, which the real client
         * must do before it can report success.
         */
        override fun connect(callbacks: BaseGmsClient.ConnectionProgressReportCallbacks) {
            connected = true
            callbacks.onReportServiceBinding(ConnectionResult(ConnectionResult.SUCCESS))
        }

        override fun disconnect() {
            connected = false
        }

        override fun disconnect(reason: String) {
            connected = false
        }

        override fun isConnected(): Boolean = connected
        override fun isConnecting(): Boolean = false
        override fun getMinApkVersion(): Int = 0
        override fun getSignInIntent(): Intent = Intent()
        override fun getServiceBrokerBinder(): IBinder? = null
        override fun getEndpointPackageName(): String = packageName
        override fun getLastDisconnectMessage(): String? = null
        override fun getScopesForConnectionlessNonSignIn(): Set<Scope> = emptySet()
        override fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<String>?) {}
        override fun getRemoteService(accessor: IAccountAccessor?, scopes: Set<Scope>?) {}
        override fun onUserSignOut(callbacks: BaseGmsClient.SignOutCallbacks) {
            callbacks.onSignOutComplete()
        }
        override fun providesSignIn(): Boolean = false
        override fun requiresAccount(): Boolean = false
        override fun requiresGooglePlayServices(): Boolean = false
        override fun requiresSignIn(): Boolean = false
        override fun getAvailableFeatures(): Array<Feature> = emptyArray()
        override fun getRequiredFeatures(): Array<Feature> = emptyArray()
    }
}
