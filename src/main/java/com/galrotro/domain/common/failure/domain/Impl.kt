/*
 * Inline value class that presents one AuthRequiredDomainFailure as a FailureDomain, as returned
 * by AuthRequiredDomainFailure.create.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.FailureDomain

@JvmInline
value class Impl(override val failure: AuthRequiredDomainFailure) :
    FailureDomain<AuthRequiredDomainFailure>
