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
)
