/*
 * Declares the input and output types for launching the customer contact-info editor. The input is
 * Params and the output is a nullable CartCustomerInfo, and subclasses supply the intent handling.
 */
package com.galrotro.checkout.presentation

import androidx.activity.result.contract.ActivityResultContract
import com.galrotro.checkout.core.model.CartCustomerInfo
import com.galrotro.domain.common.model.error.ApiError

abstract class EditCustomerInfoActivityResultContract :
    ActivityResultContract<EditCustomerInfoActivityResultContract.Params, CartCustomerInfo?>() {
    /**
     * Params compares by value over errors, email and phone, so two inputs with equal fields are
     * equal and hash alike.
     */
    class Params(
        val errors: Collection<ApiError>,
        val email: String?,
        val phone: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            return email == other.email && phone == other.phone && errors == other.errors
        }

        override fun hashCode(): Int {
            // A null email or phone contributes 0, and each later field is folded in as result *
            // 31 plus its hash.
            var result = email?.hashCode() ?: 0
            result = result * 31 + (phone?.hashCode() ?: 0)
            return result * 31 + errors.hashCode()
        }

        override fun toString(): String = "Params(email=$email, phone=$phone, errors=$errors)"
    }
}
