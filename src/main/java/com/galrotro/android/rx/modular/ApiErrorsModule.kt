package com.galrotro.android.rx.modular

import com.galrotro.domain.common.model.error.ApiErrorProvider

/**
 * This is a convenience error implementation for single-api-calls that simply shoves all API errors
 * down the errors pipeline into the placeholder implementation we've got.
 */
class ApiErrorsModule<T, ErrorBody : ApiErrorProvider> :
    ErrorBodyConsumingModule<T, ErrorBody>()
