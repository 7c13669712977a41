/*
 * Returns the request given at construction on every call, and only code in this module can
 * construct it.
 */
package com.galrotro.android.utilities.smartlock

import com.google.android.gms.auth.api.credentials.CredentialRequest

class SgCredentialRequestImpl internal constructor(
  private val credentialRequest: CredentialRequest?
) : SgCredentialRequest {
  override fun request(): CredentialRequest? {
    return credentialRequest
  }
}
