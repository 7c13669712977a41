/*
 * Exposes a Credentials API request, which may be null, behind an interface.
 */
package com.galrotro.android.utilities.smartlock

import com.google.android.gms.auth.api.credentials.CredentialRequest

interface SgCredentialRequest {
  fun request(): CredentialRequest?
}
