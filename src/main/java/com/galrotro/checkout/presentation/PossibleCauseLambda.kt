/*
 * The object holds no state, so one shared instance serves every caller.
 */
package com.galrotro.checkout.presentation

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

/**
 * Walks the chain of wrapped failures down to the first API-driven error message, if any.
 */
@Suppress("ktlint:standard:backing-property-naming")
internal object PossibleCauseLambda :
    (DomainFailure?) -> GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage? {
    override fun invoke(failure: DomainFailure?): GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage? {
        var _value = failure
        // Each pass unwraps one FailureDomain layer, and any other kind of failure that is not the
        // target ends the walk with null. For example,
        // FailureDomain(FailureDomain(ApiDrivenErrorMessage)) stops after two passes.
        while (_value != null && _value !is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage) {
            _value =
                when (_value) {
                    is FailureDomain<*> -> _value.failure
                    else -> null
                }
        }
        // The safe cast yields null when the loop ended on null rather than on a match.
        return _value as? GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage
    }
}
