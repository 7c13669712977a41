/*
 * Abstract CompletableObserver that passes a successful completion to the subclass's complete().
 * It routes any error through GalroTroApiUtils.delegateException, with ApiErrorsResponseApiError's
 * class, and with this object as the ApiErrorDelegate. onSubscribe ignores the Disposable, so this
 * observer cannot cancel its own subscription. A RuntimeException thrown while the error is
 * delegated is logged together with the original error's message and is not rethrown.
 */
package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import com.galrotro.android.json.ApiErrorDelegate
import com.galrotro.android.json.GalroTroApiUtils
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

@Deprecated(message = "")
abstract class ApiCompletableObserver<ErrorBodyEB: ApiErrorProvider, ErrorTypeE: ApiErrorClass>(
    private val logger: Logger,
) : CompletableObserver, ApiErrorDelegate<ErrorBodyEB, ApiError> {

    final override fun onSubscribe(d: Disposable) = Unit

    final override fun onComplete() = complete()

    final override fun onError(e: Throwable) {
        try {
            GalroTroApiUtils.delegateException(e, ApiErrorsResponseApiError::class.java, this)
        } catch (ex: RuntimeException) {
            logger.e(TAG, "Exception delegating exception ${e.message}", ex)
        }
    }

    abstract fun complete()

    companion object {
        private const val TAG = "ApiCompletableObserver"
    }
}
