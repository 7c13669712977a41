package com.galrotro.android.rx.modular

import com.galrotro.android.rx.modular.base.ErrorModule
import com.galrotro.domain.common.model.error.ApiErrorProvider

/**
 * Subscriber module error base that has a generic ErrorBody
 */
abstract class ErrorBodyConsumingModule<T, ErrorBody : ApiErrorProvider>(
    val errorBodyDelegate: () -> ErrorBody?
) : ErrorModule<T>()
