package com.galrotro.android.rx.modular

import com.galrotro.domain.common.model.error.ApiErrorProvider

/**
 * Consumes errors whose body is an ApiErrorProvider and adds no members.
 */
class UnauthorizedModule<T, ErrorBody : ApiErrorProvider> : ErrorBodyConsumingModule<T, ErrorBody>()
