/*
 * A form input whose current text carries an optional validation failure.
 */
package com.galrotro.presentation.model

import com.galrotro.domain.common.failure.FailureDomain

interface ValidatedInput<ValidationFailure : FailureDomain<*>> {
    val currentValue: String
    val validationFailure: ValidationFailure?

    companion object
}
