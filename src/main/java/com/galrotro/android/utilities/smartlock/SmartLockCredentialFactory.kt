/*
 * Builds the credential request and wraps raw Credentials API credentials and results in this
 * package's types for the controller.
 */
package com.galrotro.android.utilities.smartlock

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequestResult

interface SmartLockCredentialFactory {
  fun createCredentialRequest(): SgCredentialRequestImpl

  fun createCredential(credential: Credential?): SgCredentialImpl

  fun createCredentialRequestResult(credentialRequestResult: CredentialRequestResult): SgCredentialRequestResultImpl
}
