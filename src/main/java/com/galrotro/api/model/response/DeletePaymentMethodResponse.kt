/*
 * Holds the reply to a payment method deletion as a serializable, parcelable object, keeping the
 * token wrapped in ProtectedString while exposing it as a plain string through a property.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.ProtectedStringSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DeletePaymentMethodResponse(
    @SerialName("default") var default: Boolean? = false,
    @SerialName("token") @Serializable(with = ProtectedStringSerializer::class) private var _token: ProtectedString? = null
) : Parcelable {
    var token: String?
        get() = _token?.value
        set(value) {
            // Assigning null clears the stored wrapper rather than wrapping a null value.
            _token = value?.let {
                ProtectedString(it)
            }
        }
}
