/*
 * Two-factor modes, serialized as the lowercase names "app" and "sms".
 */
package com.galrotro.domain.common.model.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TwoFAMode {
  @SerialName("app")
  APP,

  @SerialName("sms")
  SMS,
}
