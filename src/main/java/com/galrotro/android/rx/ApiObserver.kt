package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import com.galrotro.android.json.GalroTroApiUtils
import com.galrotro.domain.common.model.error.ApiErrorProvider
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
            GalroTroApiUtils.delegateException(throwable, this)
        } catch (e: RuntimeException) {
            logger.e(TAG, "Exception delegating exception ${throwable.message}", e)
        }
    }

    /**
     * Completion does nothing, and these callbacks are final, so subclasses supply only onNext.
     */
    final override fun onComplete() {
    }

    companion object {
        const val TAG = "ApiObserver"
    }
}
