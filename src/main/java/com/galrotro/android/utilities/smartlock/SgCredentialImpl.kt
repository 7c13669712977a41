/*
 * Wraps a possibly null Credentials API credential and works out the id and password from it on
 * every read.
 */
package com.galrotro.android.utilities.smartlock

import android.os.Parcelable
import com.google.android.gms.auth.api.credentials.Credential
import com.galrotro.domain.common.constraint.ProtectedString
import kotlinx.parcelize.Parcelize

@Parcelize
data class SgCredentialImpl(
  val creds: Credential?
) : SgCredential {
  override val credential
    get() = creds
  override val id: String
    get() = this.creds?.id ?: ""
  /**
   * A null credential, or one with no password, gives an empty string rather than null.
   */
  override val password: ProtectedString
    get() = ProtectedString(this.creds?.password ?: "")
}
