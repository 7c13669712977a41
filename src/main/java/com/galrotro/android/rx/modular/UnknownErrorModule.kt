package com.galrotro.android.rx.modular

import com.galrotro.domain.common.model.error.ApiErrorProvider

/**
 * This is a simple subscription module that simply notifies you when an unknown error was passed
 * in - this is important information to at least know you need to update the
 * [com.galrotro.android.rx.api.error.NetworkCallError] object & add the "new error type"
 */
class UnknownErrorModule<T, ErrorBody : ApiErrorProvider> :
    ErrorBodyConsumingModule<T, ErrorBody>()
