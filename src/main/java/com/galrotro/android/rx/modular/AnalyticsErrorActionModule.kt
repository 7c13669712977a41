package com.galrotro.android.rx.modular

import com.galrotro.domain.common.model.error.ApiErrorProvider

/**
 * @see AnalyticsErrorModule
 */
class AnalyticsErrorActionModule<T, ErrorBody : ApiErrorProvider> :
    ErrorBodyConsumingModule<T, ErrorBody>()
