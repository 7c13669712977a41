package com.galrotro.spreedly.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The card brands the vault reports; the app supports the first four, the rest map to no type.
 */
@Serializable
enum class SpreedlyCardType(val apiValue: String) {
    @SerialName("visa")
    VISA("visa"),

    @SerialName("master")
    MASTERCARD("master"),

    @SerialName("american_express")
    AMEX("american_express"),

    @SerialName("discover")
    DISCOVER("discover"),

    @SerialName("dankort")
    DANKORT("dankort"),

    @SerialName("jcb")
    JCB("jcb"),

    @SerialName("diners_club")
    DINERS_CLUB("diners_club"),
}
