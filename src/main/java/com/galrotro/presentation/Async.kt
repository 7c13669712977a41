/*
 * Holds one of four states of a result: not started, loading, failed or succeeded, with each
 * outcome carrying a nullable payload.
 */
package com.galrotro.presentation

sealed class Async<out Data, out Error> {

    data object Uninitialized : Async<Nothing, Nothing>()

    data object Loading : Async<Nothing, Nothing>()

    data class Failure<out Error>(val failure: Error?) : Async<Nothing, Error>()

    data class Success<out Data>(val data: Data?) : Async<Data, Nothing>()

    /**
     * True for Failure and Success even when their payload is null.
     */
    fun hasResult(): Boolean =
        when (this) {
            Uninitialized,
            Loading,
            -> false
            is Failure,
            is Success,
            -> true
        }

    fun successOrNull(): Data? = (this as? Async.Success<Data>)?.data

    fun failureOrNull(): Error? = (this as? Failure<Error>)?.failure
}
