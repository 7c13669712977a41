/*
 * Adapts a CredentialRequestResult by passing its status through unchanged; each getCredential
 * call wraps the result's credential in a new SgCredentialImpl.
 */
package com.galrotro.android.utilities.smartlock

import com.google.android.gms.auth.api.credentials.CredentialRequestResult
import com.google.android.gms.common.api.Status

class SgCredentialRequestResultImpl internal constructor(
  private val requestResult: CredentialRequestResult
) : SgCredentialRequestResult {
  override fun getCredential(): SgCredentialImpl {
    return SgCredentialImpl(requestResult.credential)
  }

  override fun getStatus(): Status {
    return requestResult.status
  }
}
