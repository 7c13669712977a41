package com.cynetor.vnwebsdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in fan. An empty [id] counts as signed out. The whole object is the payload of the
 * bearer token, so its JSON form is what the web view receives.
 */
@Serializable
data class User(
    var id: String = "",
    var email: String? = null,
    @SerialName("first_name") var firstName: String? = null,
    @SerialName("last_name") var lastName: String? = null,
) {
    @SerialName("phone_number")
    var phoneNumber: String? = null

    var provider: String? = null

    /**
     * The fan as the host app knows them; a missing user id makes an empty [id], which counts as
     * signed out.
     */
    constructor(
        userId: String?,
        email: String?,
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        provider: String?,
    ) : this(userId ?: "", email, firstName, lastName) {
        this.phoneNumber = phoneNumber
        this.provider = provider
    }
}
