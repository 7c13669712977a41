/*
 * Drives a share-party screen in the Oolong model-update-view style. init fetches the party's
 * share data. update handles the result: a failure is stored and logged, and a success is stored
 * and starts the share sheet. Closing the share sheet or the error toast runs the navigate effect,
 * and a back request passes the unchanged model to commit. view exposes only the failure toast
 * props, so nothing else is drawn from the model.
 */
package com.galrotro.parties.presentation

import com.galrotro.android.contract.Logger
import com.galrotro.domain.common.model.parties.SharePartyEffectsProviderParams
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import oolong.Dispatch
import oolong.Effect
import oolong.effect.effect

internal class PartiesSharePresentation @Inject constructor(
    internal val effects: PartiesShareEffects,
    internal val sharePartyEffectsProvider: SharePartyEffectsProvider,
    private val logger: Logger
) : OolongPresentation<PartiesShareMessage, PartiesShareModel, PartiesShareErrorToastProps> {

    /**
     * The starting effect fetches share data for the model's eventId and partyId; update handles
     * the result as an OnGetPartiesShareData Success or Failure.
     */
    override val init = { model: PartiesShareModel ->
        effects.getPartyEffect(
            eventId = model.eventId,
            partyId = model.partyId,
        )
    }

    override val update = this::partiesShareUpdate

    /**
     * The screen shows only the load failure's toast; dismissing it leaves the screen.
     */
    override val view = { model: PartiesShareModel, dispatch: Dispatch<PartiesShareMessage> ->
        PartiesShareErrorToastProps(
            error = (model.asyncGetPartyShareData as? Async.Failure)?.failure as? PartiesShareModel.PartyShareDataFailure,
            onDismissed = { dispatch(PartiesShareMessage.OnDismissed) },
        )
    }

    /** Logs the cause of the failure, tagged with the running scope's class name. */
    private fun trackGetPartiesShareDataRequestFailure(failure: PartiesShareModel.PartyShareDataFailure) {
        // PartyNotFound holds its failure directly, while RestrictedNetworkFailure wraps it one
        // level deeper in value; as an expression this when must cover every subtype, so a new
        // subtype has to be added here.
        val cause = when (failure) {
            is PartiesShareModel.PartyShareDataFailure.PartyNotFound -> failure.failure.cause
            is PartiesShareModel.PartyShareDataFailure.RestrictedNetworkFailure ->
                failure.value.failure.cause
        }
        // cause?.message is null when there is no cause or it has no message, and the warning is
        // logged anyway.
        logger.w(this::class.java.simpleName, cause?.message)
    }

    private fun partiesShareUpdate(
        message: PartiesShareMessage,
        prevModel: PartiesShareModel,
    ): Pair<PartiesShareModel, Effect<PartiesShareMessage>> {
        // Captured so that calls inside the effect and provider lambdas below resolve to this
        // presentation rather than to any lambda receiver.
        val presentation = this

        return when (message) {
            is PartiesShareMessage.OnGetPartiesShareData.Failure -> {
                // Only asyncGetPartyShareData changes, and view turns that Failure into the toast;
                // logging runs inside the returned effect, not while update computes the model.
                prevModel.copy(
                    asyncGetPartyShareData = Async.Failure(failure = message.failure),
                ) to effect {
                    presentation.trackGetPartiesShareDataRequestFailure(message.failure)
                }
            }

            is PartiesShareMessage.OnGetPartiesShareData.Success -> {
                val party = message.partyShareData.party
                val eventTitle = message.partyShareData.eventTitle
                val nextModel = prevModel.copy(
                    asyncGetPartyShareData = Async.Success(message.partyShareData),
                )

                // The share sheet gets the party's shareUrl, the host's calculatedName as
                // identifier and the event title; closing the sheet makes the provider yield
                // OnShareSheetDismissed, which is handled below.
                nextModel to presentation.sharePartyEffectsProvider.shareParty<PartiesShareMessage>(
                    params = SharePartyEffectsProviderParams(
                        shareUrl = party.shareUrl,
                        hostIdentifier = party.host.calculatedName,
                        eventTitle = eventTitle,
                    ),
                    onShareSheetDismissed = {
                        PartiesShareMessage.OnShareSheetDismissed
                    },
                )
            }

            // Both dismissals keep the model and run the navigate effect, so closing either the
            // share sheet or the error toast ends the screen.
            PartiesShareMessage.OnShareSheetDismissed,
            PartiesShareMessage.OnDismissed,
            -> {
                prevModel to presentation.effects.navigate()
            }

            PartiesShareMessage.Navigation.Request.Back -> {
                presentation.commit(prevModel)
            }
        }
    }
}
