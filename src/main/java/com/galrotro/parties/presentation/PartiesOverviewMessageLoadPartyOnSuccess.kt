package com.galrotro.parties.presentation

import com.galrotro.parties.core.entity.PartiesEvent

data class `PartiesOverviewMessage$LoadParty$OnSuccess`(
    val partyOverviewData: PartiesEvent
) : PartiesOverviewMessage {
    /**
     * Embeds the whole PartiesEvent's own toString output in the log text.
     */
    override fun toString(): String = "OnSuccess(partyOverviewData=$partyOverviewData)"
}
