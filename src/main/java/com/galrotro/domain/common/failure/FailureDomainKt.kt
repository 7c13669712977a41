package com.galrotro.domain.common.failure

/**
 * Scans a caused by graph for a given [TargetFailure] for this [DomainFailure].
 */
inline fun <reified TargetFailure : DomainFailure> DomainFailure.tracePossibleCause(): TargetFailure? {
    // Walks the cause chain until a TargetFailure is found or the chain ends
    var failure: DomainFailure? = this
    while (failure != null) {
        // The receiver itself is checked first, so a matching failure returns itself.
        if (failure is TargetFailure) {
            return failure
        }
        // A cause that is not a DomainFailure ends the walk, even if deeper causes would match.
        failure = failure.cause as? DomainFailure
    }
    return null
}
