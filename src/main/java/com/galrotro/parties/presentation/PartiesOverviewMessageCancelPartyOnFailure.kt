/*
 * PartiesOverviewMessage case that carries a GalroTroRestrictedApiFailureDomain.Impl; toString
 * shows it as "OnFailure(value=...)" instead of the backticked type name.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

data class `PartiesOverviewMessage$CancelParty$OnFailure`(
    val value: GalroTroRestrictedApiFailureDomain.Impl
) : PartiesOverviewMessage {
    override fun toString(): String = "OnFailure(value=$value)"
}
