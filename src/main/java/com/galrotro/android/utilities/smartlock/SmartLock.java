/*
 * Declares the credential operations callers use: the hint picker, retrieval, save and delete as
 * Observables, plus a check on a Status. GoogleSmartLock implements it on top of Play services.
 */
package com.galrotro.android.utilities.smartlock;

import android.app.PendingIntent;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.api.Status;

import rx.Observable;

public interface SmartLock {

    Observable<PendingIntent> getSignupHintPicker();

    boolean isAppBlackListed(Status status);

    Observable<CredentialRequestResult> retrieveLoginCredentials();

    Observable<Status> saveCredential(Credential credential);

    Observable<Status> deleteCredential(Credential credential);

}
