package com.galrotro.parties.presentation

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.parties.core.failure.PartyObservationFailure

@JvmInline
value class `PartiesOverviewMessage$LoadParty$OnFailure`(
    val value: FailureDomain,
) : PartiesOverviewMessage,
    FailureDomain {
    /**
     * value.failure must be a PartyObservationFailure, or reading this throws ClassCastException.
     */
    override val failure: DomainFailure
        get() = value.failure as PartyObservationFailure

    override fun toString(): String = "OnFailure(value=$value)"
}
