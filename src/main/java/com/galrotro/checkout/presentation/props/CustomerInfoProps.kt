/*
 * Represents checkout customer contact info in three states: a valid email and phone, an invalid
 * state holding a restricted API failure, or empty. Every state carries the same edit callback and
 * an EditCustomerInfoActivityResultContract. The callback takes a nullable CartCustomerInfo, so a
 * null argument must be handled.
 */
package com.galrotro.checkout.presentation.props

import com.galrotro.checkout.core.model.CartCustomerInfo
import com.galrotro.checkout.presentation.EditCustomerInfoActivityResultContract
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

/**
 * Each subclass passes its overridden values to this constructor, so code holding a
 * CustomerInfoProps can read the callback and contract without matching on the state.
 */
sealed class CustomerInfoProps(
    open val onCustomerInfoEdited: (CartCustomerInfo?) -> Unit,
    open val activityResultContract: EditCustomerInfoActivityResultContract,
) {

    data class Valid(
        val email: String,
        val phone: String,
        override val onCustomerInfoEdited: (CartCustomerInfo?) -> Unit,
        override val activityResultContract: EditCustomerInfoActivityResultContract,
    ) : CustomerInfoProps(
        onCustomerInfoEdited = onCustomerInfoEdited,
        activityResultContract = activityResultContract,
    )

    /**
     * Invalid holds the failure instead of an email and phone, so no contact values exist in this
     * state.
     */
    data class Invalid(
        val failure: GalroTroRestrictedApiFailureDomain.Failure,
        override val onCustomerInfoEdited: (CartCustomerInfo?) -> Unit,
        override val activityResultContract: EditCustomerInfoActivityResultContract,
    ) : CustomerInfoProps(
        onCustomerInfoEdited = onCustomerInfoEdited,
        activityResultContract = activityResultContract,
    )

    /**
     * Empty carries only the shared callback and contract.
     */
    data class Empty(
        override val onCustomerInfoEdited: (CartCustomerInfo?) -> Unit,
        override val activityResultContract: EditCustomerInfoActivityResultContract,
    ) : CustomerInfoProps(
        onCustomerInfoEdited = onCustomerInfoEdited,
        activityResultContract = activityResultContract,
    )
}
