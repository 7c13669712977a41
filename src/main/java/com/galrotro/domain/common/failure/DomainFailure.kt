package com.galrotro.domain.common.failure

import kotlin.jvm.JvmInline

/**
 * Common base failure type used to identify and work with [DomainFailure] objects.
 */
abstract class DomainFailure : Throwable() {

    /**
     * Common wrapper exposing a [DomainFailure] of type [Failure] as a [FailureDomain].
     */
    @JvmInline
    value class AbstractFailureDomain<Failure : DomainFailure>(
        override val failure: Failure,
    ) : FailureDomain<Failure>

    /**
     * The extension lives in the companion, so callers import it to call failure.abstract().
     */
    companion object {
        /**
         * Easy helper to wrap a [Failure] [DomainFailure] into the common wrapper [FailureDomain]
         */
        fun <Failure : DomainFailure> Failure.abstract(): FailureDomain<Failure> {
            // The wrapper exposes this same failure instance through its failure property.
            return AbstractFailureDomain(this)
        }
    }
}
