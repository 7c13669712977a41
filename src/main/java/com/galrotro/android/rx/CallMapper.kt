/*
 * Turns a Retrofit call into an RxJava 1 Single that emits the response body. Each subscription
 * enqueues its own clone and ties cancellation to that clone. The raw Response then goes through
 * RetrofitHttpExceptionTransformer before it is cast to the body type.
 */
package com.galrotro.android.rx

import com.galrotro.android.rx.util.RetrofitHttpExceptionTransformer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.Single
import rx.SingleEmitter
import rx.functions.Action1

@Deprecated("Uses RxJava 1. Do not use")
object CallMapper {
  @JvmStatic
  fun <T : Any> fromCallCompat(call: Call<T>): Single<T> {
    return Single
      .fromEmitter(object : Action1<SingleEmitter<Response<T?>>> {
        override fun call(emitter: SingleEmitter<Response<T?>>) {
          // Work on a copy so the caller's call stays unexecuted
          val clone = call.clone()
          // Unsubscribing before a reply arrives cancels the clone that is still in flight.
          emitter.setCancellation(CallCancellable(clone))
          clone.enqueue(
            object : Callback<T> {
              override fun onResponse(call: Call<T>, response: Response<T>) {
                @Suppress("UNCHECKED_CAST")
                emitter.onSuccess(response as Response<T?>)
              }

              override fun onFailure(call: Call<T>, throwable: Throwable) {
                emitter.onError(throwable)
              }
            },
          )
        }
      })
      .compose(Single.Transformer<Response<T?>, T> {
        // The cast is unchecked, so whatever the transformer emits is passed on as T.
        it.compose(RetrofitHttpExceptionTransformer<T>()).map { body -> body as T }
      })
  }
}
