/*
 * Holds a postal address as an immutable value, in which only address2 may be null.
 */
package com.galrotro.android.payout.presentation.props

data class AddressData(
    val country: String,
    val address1: String,
    val address2: String?,
    val locality: String,
    val region: String,
    val postalCode: String
) {
    /**
     * Returns a fixed text in which every field reads null, so real values never show in the
     * string form; equality and copy still use them.
     */
    override fun toString(): String {
        return "AddressData(country=null, address1=null, address2=null, locality=null, region=null, postalCode=null)"
    }
}
