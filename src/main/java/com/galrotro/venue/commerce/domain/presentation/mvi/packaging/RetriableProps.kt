package com.galrotro.venue.commerce.domain.presentation.mvi.packaging

import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps

/**
 * The props form of an Async value that can be requested again. Uninitialized and Loading both
 * show as AsyncProps.Loading.
 */
data class RetriableProps<out Data, out Error>(
    val data: AsyncProps<Data, Error>,
)

fun <Data, Error> Async<Data, Error>.toRetriable(): RetriableProps<Data, Error> = RetriableProps(
    data = when (this) {
        Async.Uninitialized, Async.Loading -> AsyncProps.Loading
        is Async.Failure -> AsyncProps.Failure(failure)
        is Async.Success -> AsyncProps.Success(data)
    },
)

/**
 * A first request: whatever was there is dropped while waiting.
 */
fun <Data, Error> Async<Data, Error>.awaiting(): Async<Data, Error> = Async.Loading

/**
 * A repeated request: a Success keeps showing until the new result arrives; anything else waits.
 */
fun <Data, Error> Async<Data, Error>.reloading(): Async<Data, Error> = when (this) {
    is Async.Success -> this
    else -> Async.Loading
}
