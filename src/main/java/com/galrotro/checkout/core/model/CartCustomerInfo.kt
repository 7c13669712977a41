/*
 * Parcelable customer contact data for a cart, with a secondary constructor for when only email
 * and phone are known.
 */
package com.galrotro.checkout.core.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CartCustomerInfo(
    val userId: String?,
    val email: String?,
    val mobilePhone: String?,
    val firstName: String?,
    val lastName: String?,
) : Parcelable {
    /**
     * Leaves userId and both names null; called with no arguments, every field is null.
     */
    constructor(
        email: String? = null,
        mobilePhone: String? = null,
    ) : this(
        userId = null,
        firstName = null,
        lastName = null,
        email = email,
        mobilePhone = mobilePhone,
    )
}
