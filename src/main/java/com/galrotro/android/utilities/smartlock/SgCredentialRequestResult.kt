/*
 * A Play services Result that also gives the retrieved credential in wrapped form.
 */
package com.galrotro.android.utilities.smartlock

import com.google.android.gms.common.api.Result

interface SgCredentialRequestResult : Result {
  fun getCredential(): SgCredentialImpl
}
