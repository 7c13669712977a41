/*
 * kotlinx.serialization body of the messaging-auth call; jwt has no default, so decoding fails if
 * the field is missing.
 */
package com.galrotro.android.helpchat.data.api

import kotlinx.serialization.Serializable

@Serializable
data class SierraMessagingAuthResponse(val jwt: String)
