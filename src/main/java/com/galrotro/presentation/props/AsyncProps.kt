/*
 * Converts the four-state Async into a three-state form for the UI, folding Uninitialized into
 * Loading. The companion functions differ in how, or whether, they map the success and failure
 * payloads.
 */
package com.galrotro.presentation.props

import com.galrotro.presentation.Async

sealed class AsyncProps<out Data, out Error> {

    data object Loading : AsyncProps<Nothing, Nothing>()

    data class Failure<out Error>(val error: Error?) : AsyncProps<Nothing, Error>()

    data class Success<out Data>(val data: Data?) : AsyncProps<Data, Nothing>()

    companion object {

        /**
         * Like toProps, but maps the success data (when present) and the failure.
         */
        fun <D, E, R, F> mapToProps(async: Async<D, E>, onSuccess: (D) -> R, onFailure: (E?) -> F): AsyncProps<R, F> {
            // onFailure runs even when the error is null, while onSuccess is skipped for null
            // data, which gives Success(null).
            return when (async) {
                Async.Uninitialized, Async.Loading -> Loading
                is Async.Failure -> Failure(onFailure(async.failure))
                is Async.Success -> Success(async.data?.let(onSuccess))
            }
        }

        /**
         * Like mapToProps, but the mappers give the props state themselves.
         */
        fun <D, E, R, F> flatMapToProps(async: Async<D, E>, onSuccess: (D) -> AsyncProps<R, F>, onFailure: (E?) -> AsyncProps<R, F>): AsyncProps<R, F> {
            // Null data bypasses onSuccess and becomes Success(null) of the result type.
            return when (async) {
                Async.Uninitialized, Async.Loading -> Loading
                is Async.Failure -> onFailure(async.failure)
                is Async.Success -> async.data?.let(onSuccess) ?: Success(null)
            }
        }

        /**
         * Keeps both payloads unmapped, with star-projected types.
         */
        fun toProps(async: Async<*, *>): AsyncProps<*, *> {
            return when (async) {
                Async.Uninitialized, Async.Loading -> Loading
                is Async.Failure<*> -> Failure(async.failure)
                is Async.Success<*> -> Success(async.data)
            }
        }
    }
}

/**
 * Returns null both for states other than Success and for a Success holding null.
 */
fun AsyncProps<*, *>.successOrNull(): Any? = (this as? AsyncProps.Success<*>)?.data
