/*
 * Unwraps nested domain failures to find an Unauthorized restricted-API failure at any depth of
 * the chain, or null if there is none.
 */
package com.galrotro.android.sdk.auth

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

class UnauthorizedFailureFinder : (DomainFailure) -> GalroTroRestrictedApiFailureDomain.Failure.Unauthorized? {
    override fun invoke(failure: DomainFailure): GalroTroRestrictedApiFailureDomain.Failure.Unauthorized? {
        var parsed: DomainFailure? = failure
        // The loop stops at the target type or at a failure that wraps nothing further. For
        // example, a FailureDomain wrapping a FailureDomain that wraps Unauthorized unwraps twice,
        // while a chain ending in any other failure stops there.
        while (parsed !is GalroTroRestrictedApiFailureDomain.Failure.Unauthorized && parsed is FailureDomain<*>) {
            parsed = parsed.failure
        }
        // The as? cast yields null when the last failure reached is not Unauthorized.
        return parsed as? GalroTroRestrictedApiFailureDomain.Failure.Unauthorized
    }
}
