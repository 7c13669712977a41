/*
 * Carries an authentication reply read from JSON by Gson and passed as a Parcelable. Every field
 * has a default, so a missing key leaves meta and accessToken null and userId zero.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.model.response.meta.Meta
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthResponse(
  @JvmField
  var meta: Meta? = null,

  @SerializedName("user_id")
  @JvmField
  var userId: Int = 0,

  @SerializedName("access_token")
  @JvmField
  var accessToken: AccessToken? = null
) : Parcelable
