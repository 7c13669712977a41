/*
 * Carries a client id and a nullable user id, serialized by Gson as client_id and user_id.
 */
package com.galrotro.android.payment.vault.spreedly

import com.google.gson.annotations.SerializedName

public data class GalroTroSpreedlyMetadadaData(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("user_id")
    val userId: Int?
)
