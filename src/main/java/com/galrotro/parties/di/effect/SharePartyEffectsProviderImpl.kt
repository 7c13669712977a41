/*
 * Opens a party share sheet through an activity-result launcher and turns its result into a
 * caller-chosen message. The launcher is registered once, when the object is built; each
 * shareParty call launches it with the given params.
 */
package com.galrotro.parties.di.effect

import com.galrotro.android.activityresult_effects.ActivityResultEffectFactory
import com.galrotro.android.activityresult_effects.ActivityResultEffectFactoryImpl
import com.galrotro.android.contract.ReviewPromptRequester
import com.galrotro.di.host.HostActivityInitializable
import com.galrotro.domain.common.model.parties.SharePartyEffectsProviderParams
import com.galrotro.parties.presentation.SharePartyEffectsProvider
import com.galrotro.parties.view.SharePartyActivityResultContract

class SharePartyEffectsProviderImpl(
    factory: ActivityResultEffectFactory,
    resultContract: SharePartyActivityResultContract,
    private val reviewPromptRequester: ReviewPromptRequester,
) : SharePartyEffectsProvider, HostActivityInitializable {
    /**
     * Registration needs the concrete ActivityResultEffectFactoryImpl, so any other factory type
     * makes this cast throw.
     */
    private val launcher = (factory as ActivityResultEffectFactoryImpl).register(resultContract)

    override fun <Message> shareParty(params: SharePartyEffectsProviderParams, onShareSheetDismissed: (Boolean) -> Message) =
        launcher.launch(params) {
            // On each result the review prompt is requested first, and only then is the result
            // cast to Boolean and mapped.
            reviewPromptRequester.requestReviewPrompt()

            onShareSheetDismissed(it as Boolean)
        }
}
