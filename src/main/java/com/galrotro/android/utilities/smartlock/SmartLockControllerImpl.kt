/*
 * Runs Credentials API calls against one shared GoogleApiClient, each wrapped in an RxJava
 * Observable. On subscription, each public method calls ensureClientConnected, which registers
 * one-shot connection listeners and connects the client if it is idle. Once connected, the API
 * call runs and its result callback emits one value and completes. A connection failure becomes an
 * error, and each stream is bounded by a 10 second timeout whose disposal unregisters the
 * listeners.
 */
package com.galrotro.android.utilities.smartlock

import android.content.Context
import android.os.Bundle
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.CredentialRequestResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
import com.google.android.gms.common.api.Status
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.MainThreadDisposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

internal class SmartLockControllerImpl(
  context: Context,
  val smartLockCredentialFactory: SmartLockCredentialFactory
) : SmartLockController {

  /**
   * Built once per controller and shared by all three operations; it is connected only by
   * ensureClientConnected.
   */
  val googleApiClient = GoogleApiClient.Builder(context)
      .addApi(Auth.CREDENTIALS_API)
      .build()

  /**
   * The request is built once per call, so every subscription to the returned Observable sends
   * that same request.
   */
  override fun retrieveLoginCredentials(): Observable<out SgCredentialRequestResult> {
    // Create smart lock request
    val request = smartLockCredentialFactory.createCredentialRequest()

    // Create an observable that requests credentials
    return Observable.create<CredentialRequestResult> { emitter ->
      // Ensure google api client is properly connected and then send Credentials API request
      ensureClientConnected(emitter) {
        // Runs only after onConnected, and request() must be non-null here; the factory
        // implementation always builds one.
        val creds = Auth.CredentialsApi.request(googleApiClient, request.request()!!)
        creds.setResultCallback { result ->
          emitter.onNext(result)
          // Completing right after the single result ends the stream before the 10000 ms timeout.
          // With no result in that time, the stream errors with a TimeoutException and disposal
          // unregisters the listeners.
          emitter.onComplete()
        }
      }
    }
        // Map results using smart lock credential factory
        .map(smartLockCredentialFactory::createCredentialRequestResult)
        // Timeout after 10 seconds
        .timeout(10000, TimeUnit.MILLISECONDS)
  }

  /**
   * Follows the same connect-then-call pattern as retrieval, and credential.credential must be
   * non-null by the time the connection completes.
   */
  override fun saveCredential(credential: SgCredential): Observable<Status> {
    return Observable.create<Status> { emitter ->
      ensureClientConnected(emitter) {
        val creds = Auth.CredentialsApi.save(googleApiClient, credential.credential!!)
        creds.setResultCallback { result ->
          emitter.onNext(result)
          emitter.onComplete()
        }
      }
    }
        .timeout(10000, TimeUnit.MILLISECONDS)
  }

  /**
   * Mirrors saveCredential but deletes. Any returned Status, including a failed one, is emitted as
   * a value rather than as an error.
   */
  override fun deleteCredential(credential: SgCredential): Observable<Status> {
    return Observable.create<Status> { emitter ->
      ensureClientConnected(emitter) {
        val creds = Auth.CredentialsApi.delete(googleApiClient, credential.credential!!)
        creds.setResultCallback { result ->
          emitter.onNext(result)
          emitter.onComplete()
        }
      }
    }
        .timeout(10000, TimeUnit.MILLISECONDS)
  }

  /**
   * Defers function until the client reports onConnected. A fresh listener pair is registered per
   * call, so concurrent requests each get their own pair, which removes itself after one connect
   * or failure.
   */
  fun ensureClientConnected(
    emitter: ObservableEmitter<*>,
    function: () -> Unit
  ) {

    // The references let each listener reach the other for cleanup, even though both are created
    // later.
    val callbacks = AtomicReference<ConnectionCallbacks>()
    val connectionFailedListener = AtomicReference<OnConnectionFailedListener>()

    // Register callbacks that will trigger once connected
    callbacks.set(object : ConnectionCallbacks {
      // Runs the request first, then removes both listeners so that a later connect does not
      // repeat it.
      override fun onConnected(bundle: Bundle?) {
        // Make request
        function()

        // Clean up
        googleApiClient.unregisterConnectionCallbacks(this)
        val connnectionFailedListener = connectionFailedListener.get()
        if (connnectionFailedListener != null) {
          googleApiClient.unregisterConnectionFailedListener(connnectionFailedListener)
        }
      }

      override fun onConnectionSuspended(i: Int) {
      }
    })
    val connectionCallbacks = callbacks.get()
    googleApiClient.registerConnectionCallbacks(connectionCallbacks)

    // Register callbacks that will trigger on failure
    connectionFailedListener.set(object : OnConnectionFailedListener {
      override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // errorMessage can be null, so the exception message may be null too.
        val exception = GoogleApiConnectionFailedException(connectionResult.errorMessage)
        // Reports the failure to this subscriber only, then removes both listeners so that they
        // fire at most once.
        emitter.onError(exception)

        // Clean up
        val connectionCallbacks = callbacks.get()
        if (connectionCallbacks != null) {
          googleApiClient.unregisterConnectionCallbacks(connectionCallbacks)
        }
        googleApiClient.unregisterConnectionFailedListener(this)
      }
    })
    googleApiClient.registerConnectionFailedListener(connectionFailedListener.get())

    // Cleanup on disposed (when timeouts occur)
    emitter.setDisposable(object : MainThreadDisposable() {
      // Also runs when the emitter terminates, removing whichever listeners this call registered;
      // MainThreadDisposable performs it on the main thread.
      override fun onDispose() {
        val connectionCallbacks = callbacks.get()
        if (connectionCallbacks != null) {
          googleApiClient.unregisterConnectionCallbacks(connectionCallbacks)
        }

        val connnectionFailedListener = connectionFailedListener.get()
        if (connnectionFailedListener != null) {
          googleApiClient.unregisterConnectionFailedListener(connnectionFailedListener)
        }
      }
    })

    // If a connect is already in progress, the newly registered listeners wait for its outcome
    // instead of starting another.
    if (!googleApiClient.isConnected && !googleApiClient.isConnecting) {
      googleApiClient.connect()
    }
  }

  /**
   * Carries the ConnectionResult error message to subscribers through onError.
   */
  class GoogleApiConnectionFailedException(
    message: String?
  ) : RuntimeException(message)
}
