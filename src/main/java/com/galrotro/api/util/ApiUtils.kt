package com.galrotro.api.util

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ErrorCode

abstract class ApiUtils {
    companion object {
        @JvmStatic
        fun containsInvalidAccessToken(errors: List<ApiErrorClass>?): Boolean {
            // Null or empty lists give false; otherwise true when any error is
            // INVALID_ACCESS_TOKEN.
            return !errors.isNullOrEmpty() && errors.any { currentError -> currentError.errorCode == ErrorCode.INVALID_ACCESS_TOKEN }
        }

        /**
         * Preference order is short message, then message, then verbose. The result is "" when the
         * error is null or all three are empty.
         */
        @JvmStatic
        fun getDisplayMessage(error: ApiError?): String = when {
            error == null -> ""
            !error.getShortMessageOrMessageIfEmpty().isNullOrEmpty() -> error.getShortMessageOrMessageIfEmpty()!!
            !error.message.isNullOrEmpty() -> error.message!!
            !error.getVerboseMessageOrMessageIfEmpty().isNullOrEmpty() -> error.getVerboseMessageOrMessageIfEmpty()!!
            else -> ""
        }
    }
}
