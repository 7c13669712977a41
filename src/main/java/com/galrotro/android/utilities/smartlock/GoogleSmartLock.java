/*
 * Wraps the Play services Credentials API in RxJava Observables for the sign-up hint picker,
 * credential retrieval, saving and deleting. One GoogleApiClient is built in the constructor with
 * only the credentials API added, and every operation shares it. Each operation calls
 * ensureClientConnected only once subscribed, so creating the Observable touches nothing. The
 * request, save and delete results arrive through result callbacks and are passed on as one item
 * followed by completion. Every stream errors with a timeout if nothing arrives within 10 seconds.
 */
package com.galrotro.android.utilities.smartlock;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

import rx.Emitter;
import rx.Observable;

public final class GoogleSmartLock implements SmartLock {

    /**
     * Shared by all operations and connected lazily by ensureClientConnected, never in the
     * constructor.
     */
    GoogleApiClient googleApiClient;

    public GoogleSmartLock(Context context) {
        googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(Auth.CREDENTIALS_API)
                .build();
    }

    @Override
    public Observable<PendingIntent> getSignupHintPicker() {
        // fromCallable defers the connect check and intent creation to subscription time and emits
        // the returned PendingIntent as the single item.
        return Observable.fromCallable(() -> {
            ensureClientConnected();

            return Auth.CredentialsApi.getHintPickerIntent(googleApiClient, new HintRequest.Builder()
                    .setEmailAddressIdentifierSupported(true)
                    .setHintPickerConfig(new CredentialPickerConfig.Builder()
                            .setForNewAccount(true)
                            .setShowCancelButton(true)
                            .build())
                    .build());
        })
                .timeout(10, TimeUnit.SECONDS);
    }

    @Override
    public boolean isAppBlackListed(Status status) {
        // Decides blacklisting only by comparing the status code with 16; every other code gives
        // false.
        return status.getStatusCode() == 16;
    }

    @Override
    public Observable<CredentialRequestResult> retrieveLoginCredentials() {
        // Built once per call and reused by every subscription: the picker is for existing
        // accounts, shows a cancel button and allows password logins.
        final CredentialRequest request = new CredentialRequest.Builder()
                .setCredentialHintPickerConfig(new CredentialPickerConfig.Builder()
                        .setForNewAccount(false)
                        .setShowCancelButton(true)
                        .build())
                .setPasswordLoginSupported(true)
                .build();

        // The callback sends exactly one result and then completes, so no backpressure buffering
        // is requested; the 10-second timeout covers a callback that never fires.
        return Observable.<CredentialRequestResult>create(
                emitter -> {
                    ensureClientConnected();

                    Auth.CredentialsApi
                            .request(googleApiClient, request)
                            .setResultCallback(
                                    result -> {
                                        emitter.onNext(result);
                                        emitter.onCompleted();
                                    });
                },
                Emitter.BackpressureMode.NONE)
                .timeout(10, TimeUnit.SECONDS);
    }

    /**
     * Starts a connection only when the client is neither connected nor already connecting, so
     * overlapping subscriptions do not start duplicate connects.
     */
    void ensureClientConnected() {
        if (!googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
            googleApiClient.connect();
        }
    }

    @Override
    public Observable<Status> saveCredential(Credential credential) {
        // Same single-result pattern as retrieveLoginCredentials, emitting the Status of the save.
        return Observable.<Status>create(
                emitter -> {
                    ensureClientConnected();

                    Auth.CredentialsApi
                            .save(googleApiClient, credential)
                            .setResultCallback(
                                    result -> {
                                        emitter.onNext(result);
                                        emitter.onCompleted();
                                    });
                },
                Emitter.BackpressureMode.NONE)
                .timeout(10, TimeUnit.SECONDS);
    }

    @Override
    public Observable<Status> deleteCredential(Credential credential) {
        // Same single-result pattern, emitting the Status of the delete.
        return Observable.<Status>create(
                emitter -> {
                    ensureClientConnected();

                    Auth.CredentialsApi
                            .delete(googleApiClient, credential)
                            .setResultCallback(
                                    result -> {
                                        emitter.onNext(result);
                                        emitter.onCompleted();
                                    });
                },
                Emitter.BackpressureMode.NONE)
                .timeout(10, TimeUnit.SECONDS);
    }

}
