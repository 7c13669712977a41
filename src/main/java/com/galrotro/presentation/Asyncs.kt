/*
 * Combines two Async values into one whose payload is a Pair. The result succeeds only when both
 * succeed and fails when either fails, with null in the pair for the side that did not fail;
 * otherwise it is loading. mergeGuaranteed then narrows a failure to the first side's error.
 */
package com.galrotro.presentation

fun merge(
    async1: Async<*, *>,
    async2: Async<*, *>,
): Async<*, *> {
    // Uninitialized survives only when both sides are Uninitialized, so Uninitialized with
    // Success(1) gives Loading.
    return if (async1 == Async.Uninitialized) {
        when (async2) {
            Async.Uninitialized -> Async.Uninitialized
            Async.Loading -> Async.Loading
            is Async.Failure<*> -> Async.Failure<Any?>(null to async2.failure)
            is Async.Success<*> -> Async.Loading
        }
    } else if (async1 == Async.Loading) {
        when (async2) {
            Async.Uninitialized -> Async.Loading
            Async.Loading -> Async.Loading
            is Async.Failure<*> -> Async.Failure<Any?>(null to async2.failure)
            is Async.Success<*> -> Async.Loading
        }
    } else if (async1 is Async.Failure<*>) {
        // A failure on the first side wins over any second state, so Failure(e) with Loading gives
        // Failure(e to null).
        when (async2) {
            Async.Uninitialized -> Async.Failure(async1.failure to null)
            Async.Loading -> Async.Failure(async1.failure to null)
            is Async.Failure<*> -> Async.Failure(async1.failure to async2.failure)
            is Async.Success<*> -> Async.Failure(async1.failure to null)
        }
    } else if (async1 is Async.Success<*>) {
        when (async2) {
            Async.Uninitialized -> Async.Loading
            Async.Loading -> Async.Loading
            is Async.Failure<*> -> Async.Failure<Any?>(null to async2.failure)
            is Async.Success<*> -> Async.Success(async1.data to async2.data)
        }
    } else {
        throw NoWhenBranchMatchedException()
    }
}

fun mergeGuaranteed(
    async1: Async<*, *>,
    async2: Async<*, *>,
): Async<*, *> {
    // Throws IllegalStateException when the first error is null; for example, Success(1) with
    // Failure(e) merges to Failure(null to e) and throws.
    return when (val merged = merge(async1, async2)) {
        Async.Loading -> Async.Loading
        Async.Uninitialized -> Async.Uninitialized
        is Async.Failure<*> -> Async.Failure<Any?>(
            (merged.failure as Pair<*, *>).first ?: run {
                error("Required value was null.")
            },
        )
        is Async.Success<*> -> Async.Success<Any?>(merged.data)
    }
}
