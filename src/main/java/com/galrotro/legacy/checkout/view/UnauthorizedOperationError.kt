package com.galrotro.legacy.checkout.view

import androidx.fragment.app.Fragment
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.legacy.checkout.R

/**
 * The error shown once an unauthorized call has restarted checkout: a 401 that asks the user to
 * log in again. ApiError is a final data class, so this builds one rather than subclassing it.
 */
internal fun Fragment.UnauthorizedOperationError(): ApiError =
    ApiError.Builder(ErrorCode.HTTP_401_UNAUTHORIZED, getString(R.string.auth_error_expired_session)).build()
