/*
 * Produces the effect that observes manageable groups for the event whose id is converted from the
 * model's seed by EventId.fromLegacy.
 */
package com.galrotro.wallet.presentation

import com.galrotro.domain.common.identifier.EventId
import oolong.Effect as OolongEffect

internal class WalletManagerPresentationObserveGroups(private val presentation: WalletManagerPresentation) :
    (WalletManagerPresentation.Model) -> OolongEffect<WalletManagerPresentation.Message>? {
    /**
     * Returns the effects object's result as is, which the nullable function type allows.
     */
    override fun invoke(model: WalletManagerPresentation.Model) =
        presentation.effects.observeManageableGroups(EventId.fromLegacy(model.seed))
}
