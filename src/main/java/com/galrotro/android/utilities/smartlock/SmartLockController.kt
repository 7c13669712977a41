/*
 * Contract for reading, saving and deleting login credentials, each delivered as an Observable of
 * the outcome.
 */
package com.galrotro.android.utilities.smartlock

import com.google.android.gms.common.api.Status
import io.reactivex.Observable

interface SmartLockController {
  fun retrieveLoginCredentials(): Observable<out SgCredentialRequestResult>

  fun saveCredential(credential: SgCredential): Observable<out Status>

  fun deleteCredential(credential: SgCredential): Observable<out Status>
}
