package com.galrotro.parties.presentation

import com.galrotro.oolong.core.OolongPresentation

import dev.zacsweers.metro.Inject

@Inject
public class PartiesRemoveGuestsPresentation(
    public val effects: PartiesRemoveGuestsEffects,
    public val analytics: PartiesRemoveGuestsAnalytics,
) : OolongPresentation<PartiesRemoveGuestsMessage, PartiesRemoveGuestsModel, PartiesRemoveGuestsProps> {
    /**
     * Bound references: init and update run against this instance's effects and analytics.
     */
    override val init = this::partiesRemoveGuestsInit

    override val update = this::partiesRemoveGuestsUpdate

    override val view = ::partiesRemoveGuestsView
}
