/*
 * Creates the wrapper objects the controller uses, and each method allocates a new instance on
 * every call.
 */
package com.galrotro.android.utilities.smartlock

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResult

internal class SmartLockCredentialFactoryImpl : SmartLockCredentialFactory {
  /**
   * Asks for saved password credentials and shows the picker with a cancel button. The returned
   * wrapper always holds a built, non-null request.
   */
  override fun createCredentialRequest(): SgCredentialRequestImpl {
    val smartLockCredentialRequest = CredentialRequest.Builder()
        .setPasswordLoginSupported(true)
    // The setter is applied to the same builder, so the picker config is part of the build()
    // below.
    smartLockCredentialRequest
        .setCredentialPickerConfig(
            CredentialPickerConfig.Builder()
                .setShowCancelButton(true)
                .build()
        )
    return SgCredentialRequestImpl(smartLockCredentialRequest.build())
  }

  /**
   * A null credential is accepted, and the wrapper then reports an empty id and password.
   */
  override fun createCredential(credential: Credential?): SgCredentialImpl {
    return SgCredentialImpl(credential)
  }

  override fun createCredentialRequestResult(credentialRequestResult: CredentialRequestResult): SgCredentialRequestResultImpl {
    return SgCredentialRequestResultImpl(credentialRequestResult)
  }
}
