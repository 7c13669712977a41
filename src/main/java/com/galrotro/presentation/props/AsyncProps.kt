package com.galrotro.presentation.props

import com.galrotro.presentation.Async

sealed class AsyncProps<out Data, out Error> {

    data object Loading : AsyncProps<Nothing, Nothing>()

    data class Failure<out Error>(val error: Error?) : AsyncProps<Nothing, Error>()

    data class Success<out Data>(val data: Data?) : AsyncProps<Data, Nothing>()

    companion object {

        /**
         * Uninitialized and Loading both become Loading, so props never show a not-yet-started
         * state.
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
 * Null both for non-Success states and for a Success whose data is null.
 */
fun AsyncProps<*, *>.successOrNull(): Any? = (this as? AsyncProps.Success<*>)?.data
