/*
 * Marks an acknowledgement as explicit or implicit, matched on the lowercase strings in each
 * @SerialName.
 */
package com.galrotro.checkout.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ApiCartAcknowledgementType {
    @SerialName("explicit")
    EXPLICIT,

    @SerialName("implicit")
    IMPLICIT,
}
