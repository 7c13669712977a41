/*
 * Base for error modules that read an optional API error body through a supplied delegate.
 */
package com.galrotro.android.rx.modular2

import com.galrotro.android.rx.modular2.base.ErrorModule
import com.galrotro.domain.common.model.error.ApiErrorProvider

abstract class ErrorBodyConsumingModule<T, ErrorBody : ApiErrorProvider>(
    val errorBodyDelegate: () -> ErrorBody?
) : ErrorModule<T>()
