package com.galrotro.android.rx.util

import retrofit2.HttpException
import retrofit2.Response
import rx.Single

/**
 * This class will help you to automatically throw a [HttpException]
 * when the [retrofit2.Response] is not successful for your request.
 */
class RetrofitHttpExceptionTransformer<T : Any> :
    Single.Transformer<Response<T?>, T?> {

    /**
     * Transforms a single of responses into a single of response bodies.
     * @param responseObservable The original observable.
     * @return The transformed observable.
     */
    override fun call(responseObservable: Single<Response<T?>>): Single<T?> =
        responseObservable.flatMap { response ->
            if (response.isSuccessful) {
                // The response was successful, extract the body and return a successful response.
                Single.just(response.body())
            } else {
                // There was an error, throw an HttpException.
                Single.error(HttpException(response))
            }
        }
}
