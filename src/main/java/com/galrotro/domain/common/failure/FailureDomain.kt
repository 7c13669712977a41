package com.galrotro.domain.common.failure

/**
 * Exposes the [DomainFailure] of type [Failure] that a failure domain wraps.
 */
interface FailureDomain<out Failure : DomainFailure> {
    val failure: Failure
}
