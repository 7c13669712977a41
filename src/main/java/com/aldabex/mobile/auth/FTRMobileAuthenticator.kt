/*
 * Holds the authentication state used by the SDK. This is an mTLS-configured AuthRequestManager
 * bound to a serial coroutine scope, the auth token, feature flags, the keystore wrapper and the
 * current authentication job. authenticate switches to that scope and either starts
 * retryAuthentication as a new job or awaits the one still running. Overlapping callers therefore
 * share one attempt and its Result.
 */
package com.aldabex.mobile.auth

import com.aldabex.mobile.common.MutableListenable
import com.aldabex.mobile.common.network.HttpClientFactory
import com.aldabex.mobile.common.network.HttpRestfulClient
import com.aldabex.mobile.common.network.MTLSConfigurator
import com.aldabex.mobile.common.network.NetworkHelper
import com.aldabex.mobile.common.serialScope
import com.aldabex.mobile.fortersdk.FTRSdkConfig
import java.security.cert.X509Certificate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

//single threaded!
class FTRMobileAuthenticator(config: FTRSdkConfig, mtlsMaterial: ByteArray) {
    private val authenticatorSerialScope = serialScope("FTRMobileAuthenticator", SupervisorJob())
    internal val authServerClient = AuthRequestManager(
        NetworkHelper(
            config,
            HttpRestfulClient(
                HttpClientFactory(MTLSConfigurator(mtlsMaterial))
            )
        ), authenticatorSerialScope
    )
    internal val authToken = MutableListenable<CharSequence?>(null)
    internal var isAttestationEnabled = false
    internal var isAuthTokenEnabled = false
    internal val keysStore = FTRAndroidKeyStore()
    /**
     * 5 * 60 * 1000 = 300000 milliseconds.
     */
    internal var challengeTTLMillis = 5 * 60 * 1000L //5 minutes..
    internal var timeoutRetryCount = 2
    internal var job: Deferred<Result<X509Certificate>>? = null

    //May return a cert/error from another job (if already running)
    internal suspend fun authenticate(params: AuthenticationParams) = withContext(authenticatorSerialScope.coroutineContext) {
        // A completed job is replaced, not reused, so each call after completion starts a fresh
        // retryAuthentication instead of returning the earlier certificate.
        if (job == null || job!!.isCompleted) {
            job = async {
                retryAuthentication(params)
            }
            job!!.await()
        } else {
            job!!.await()
        }
    }
}
