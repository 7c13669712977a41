/*
 * SETTINGS is written to and read from JSON as "account_settings".
 */
package com.galrotro.android.support.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SupportSource {
    @SerialName("account_settings")
    SETTINGS,
}
