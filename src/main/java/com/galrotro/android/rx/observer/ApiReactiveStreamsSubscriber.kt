/*
 * Connects a Reactive Streams subscriber to API error handling. It asks for unbounded demand, and
 * when the stream finishes it runs complete and then onEnd. On error it hands the throwable to
 * GalroTroApiUtils.delegateException with itself as the error delegate, and logs both errors if
 * that delegation throws a RuntimeException.
 */
package com.galrotro.android.rx.observer

import com.galrotro.android.json.ApiErrorDelegate
import com.galrotro.android.json.GalroTroApiUtils
import com.galrotro.android.rx.ApiObserver
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import timber.log.Timber

@Deprecated("")
abstract class ApiReactiveStreamsSubscriber<T, ErrorBodyEB : ApiErrorProvider> : Subscriber<T>, ApiErrorDelegate<ErrorBodyEB, ApiError> {
    abstract fun complete()
    abstract fun onEnd()

    /**
     * Requests unbounded demand from the subscription.
     */
    final override fun onSubscribe(subscription: Subscription) = subscription.request(Long.MAX_VALUE)

    final override fun onComplete() {
        complete()
        onEnd()
    }

    final override fun onError(e: Throwable) {
        try {
            GalroTroApiUtils.delegateException(e, null, this)
        } catch (exception: RuntimeException) {
            Timber.tag(ApiObserver.TAG).e(exception)
            Timber.tag(ApiObserver.TAG).e(e, e.message)
        }

        // This runs after delegation whether it succeeds or throws, so subclasses get onEnd once
        // per terminal event.
        onEnd()
    }

    companion object {
        internal val TAG = ApiReactiveStreamsSubscriber::class.java.simpleName
    }
}
