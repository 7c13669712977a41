/*
 * Lists one-time-password formats. CODE, written as "code", is the only entry.
 */
package com.galrotro.domain.common.model.auth

import com.galrotro.domain.common.model.ApiEnum
import kotlinx.serialization.Serializable

@Serializable
enum class OneTimePasswordType(override val apiValue: String) : ApiEnum<OneTimePasswordType> {
    CODE(apiValue = "code"),
}
