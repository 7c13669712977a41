package com.galrotro.parties.presentation

import com.galrotro.android.contract.CrashReporter
import com.galrotro.oolong.core.OolongPresentation
import dev.zacsweers.metro.Inject
import kotlin.text.Regex

internal class PartiesCreationPresentation @Inject constructor(
    val effects: PartiesCreationEffects,
    val sharePartyEffectsProvider: SharePartyEffectsProvider,
    val crashReporter: CrashReporter,
    val partiesCreationAnalytics: PartiesCreationAnalytics,
) : OolongPresentation<
    PartiesCreationMessage,
    PartiesCreationModel,
    PartiesCreationProps> {

    override val init = partiesSharePresentationInit()

    override val update = partiesSharePresentationUpdate()

    override val view = partiesSharePresentationView()

    companion object {
        // Matches every character that is not a digit
        @JvmField
        val reservedForGuestsRegex = Regex("[^0-9]")
    }
}
