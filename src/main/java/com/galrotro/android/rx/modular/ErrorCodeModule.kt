package com.galrotro.android.rx.modular

import com.galrotro.domain.common.model.error.ApiErrorProvider

/**
 * As per its name, this error type describes a situation where ONLY the error code was returned,
 * but not any sort of body.
 */
class ErrorCodeModule<T, ErrorBody : ApiErrorProvider> :
    ErrorBodyConsumingModule<T, ErrorBody>()
