/*
 * Singleton failure domain that exposes a generic DomainFailure as its failure.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain

object GalroTroGenericFailureDomain : FailureDomain<GalroTroGenericFailureDomain.GenericFailure> {
    class GenericFailure : DomainFailure()

    /**
     * Created once at object init, so each read returns the same instance.
     */
    override val failure: GenericFailure = GenericFailure()
}
