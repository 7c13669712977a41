// Stand-in for arrow.core.raise (Arrow), which no registry here serves: only what the app calls, over Arrow 0.10.5's Either.
package arrow.core.raise

import arrow.core.Either

/** Scope in which [raise] ends the enclosing [either] block with a failure. */
public interface Raise<in Error> {
    /** Stops the enclosing block; it then returns `Either.Left(error)`. */
    public fun raise(error: Error): Nothing
}

/**
 * Runs [block]: returns `Either.Right` of its result, or `Either.Left` of the error it raised.
 * Inline, so the block may call suspending functions when used from one.
 */
public inline fun <Error, A> either(block: Raise<Error>.() -> A): Either<Error, A> {
    val scope = EitherRaise<Error>()
    return try {
        Either.Right(block(scope))
    } catch (raised: RaisedError) {
        // Only errors raised through this block's own scope end it; others keep propagating.
        if (raised.scope !== scope) throw raised
        @Suppress("UNCHECKED_CAST")
        Either.Left(raised.error as Error)
    }
}

@PublishedApi
internal class EitherRaise<Error> : Raise<Error> {
    override fun raise(error: Error): Nothing = throw RaisedError(error, this)
}

@PublishedApi
internal class RaisedError(val error: Any?, val scope: Raise<*>) : RuntimeException() {
    // Control flow only: no stack trace is needed.
    override fun fillInStackTrace(): Throwable = this
}
