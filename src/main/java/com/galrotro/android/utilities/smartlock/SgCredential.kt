/*
 * Parcelable login record exposing an id, a protected password and the optional underlying
 * Credentials API object.
 */
package com.galrotro.android.utilities.smartlock

import android.os.Parcelable
import com.google.android.gms.auth.api.credentials.Credential
import com.galrotro.domain.common.constraint.ProtectedString

interface SgCredential : Parcelable {
    val id: String
    val password: ProtectedString
    val credential: Credential?
}
