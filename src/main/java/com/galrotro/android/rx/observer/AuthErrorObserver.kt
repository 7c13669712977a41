package com.galrotro.android.rx.observer

import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.json.getBodyAs
import com.galrotro.api.model.error.LegacyApiErrorWithCodedApiErrors
import com.galrotro.domain.common.model.error.ErrorCode
import retrofit2.HttpException

/**
 * An [EmptyObserver] that logs the user out when the API answers with a 403 carrying an
 * invalid access token error. Other errors are ignored.
 */
abstract class AuthErrorObserver<T> : EmptyObserver<T>() {

    protected abstract val authLogoutController: AuthLogoutController

    /**
     * Final so the logout check always runs. Every other error, including a 403 without this code,
     * is swallowed.
     */
    final override fun onError(e: Throwable) {
        if (e is HttpException && e.response()?.code() == 403) {
            val errorWithCodedApiErrors =
                e.getBodyAs(LegacyApiErrorWithCodedApiErrors::class.java)

            if (errorWithCodedApiErrors?.errors?.isEmpty() == false) {
                for (apiError in errorWithCodedApiErrors.errors) {
                    // The first match logs out once and stops the scan.
                    if (apiError.errorCode === ErrorCode.INVALID_ACCESS_TOKEN) {
                        authLogoutController.logOut(false)
                        return
                    }
                }
            }
        }
    }
}
