package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import com.galrotro.android.json.GalroTroApiUtils
import com.galrotro.android.json.ApiErrorDelegate
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import retrofit2.HttpException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * A simple [Observer] that hands all errors to [GalroTroApiUtils.delegateException].
 */
@Deprecated(
    "Migrate to the `api-library` module or RxJava3. Do not add usages of this class.",
    ReplaceWith(
        expression = "https://wiki.example/pages/4682694723/API+Migration",
        imports = ["https://wiki.example/pages/4682694723/API+Migration"]
    )
)
abstract class ApiObserver<T, ErrorBodyEB : ApiErrorProvider>(
    private val logger: Logger,
) : Observer<T> {

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    final override fun onSubscribe(d: Disposable) {
    }

    /**
     * Only a RuntimeException from delegation is caught and logged. Other throwables propagate out
     * of onError.
     */
    final override fun onError(throwable: Throwable) {
        try {
            delegateException(throwable)
        } catch (e: RuntimeException) {
            logger.e(TAG, "Exception delegating exception ${throwable.message}", e)
        }
        onEnd()
    }

    /**
     * Hands throwable to the open callbacks below through GalroTroApiUtils' generic walk to the
     * first HttpException. The error body is read as ApiErrorsResponseApiError; an invalid access
     * token reaches onUnauthorized without the HttpException.
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun delegateException(throwable: Throwable) {
        GalroTroApiUtils.delegateException(throwable, ApiErrorsResponseApiError::class.java, object : ApiErrorDelegate<ApiErrorProvider, ApiError> {
            override fun onUnknownError(e: Throwable) = this@ApiObserver.onUnknownError(e)
            override fun onUnauthorized(errors: List<ApiErrorProvider>) =
                this@ApiObserver.onUnauthorized(null, errors.firstOrNull()?.errors)
            override fun onApiErrors(error: ApiErrorProvider, errors: List<ApiErrorProvider>) =
                this@ApiObserver.onApiErrors(error as ErrorBodyEB, error.errors)
            override fun onHttpError(it: HttpException) = this@ApiObserver.onHttpError(it, it.response()?.raw()?.request?.url?.toString())
        })
    }

    /**
     * Called for an HTTP failure whose body holds no API errors.
     */
    open fun onHttpError(throwable: HttpException?, url: String?) {
    }

    /**
     * Called when the error body holds API errors other than an invalid access token.
     */
    open fun onApiErrors(responseApiError: ErrorBodyEB, errors: List<ApiError?>?) {
    }

    /**
     * Called when the error body reports an invalid access token.
     */
    open fun onUnauthorized(throwable: HttpException?, errors: List<ApiError?>?) {
    }

    /**
     * Called for a failure that is not an HTTP error.
     */
    open fun onUnknownError(throwable: Throwable?) {
    }

    /**
     * Called on completion, before onEnd.
     */
    open fun complete() {
    }

    /**
     * Called once the stream ends, after an error or after complete.
     */
    open fun onEnd() {
    }

    /**
     * Completion runs complete, then onEnd.
     */
    final override fun onComplete() {
        complete()
        onEnd()
    }

    companion object {
        const val TAG = "ApiObserver"
    }
}
