package com.galrotro.parties.presentation

import com.galrotro.android.contract.Logger
import com.galrotro.oolong.core.OolongPresentation
import dev.zacsweers.metro.Inject

internal class PartiesSharePresentation @Inject constructor(
    internal val effects: PartiesShareEffects,
    internal val sharePartyEffectsProvider: SharePartyEffectsProvider,
    private val logger: Logger
) : OolongPresentation<PartiesShareMessage, PartiesShareModel, PartiesShareErrorToastProps> {

    /**
     * Starts by loading the party for the event and party ids already held in the model.
     */
    override val init: (model: PartiesShareModel) -> Effect<PartiesShareMessage> = { model ->
        effects.getPartyEffect(
            eventId = model.eventId,
            partyId = model.partyId,
        )
    }

    /**
     * Dismissal pops navigation, and tracker messages become emit effects without changing the
     * model.
     */
    override val update: Update<PartiesShareModel, PartiesShareMessage> = Update { msg, model ->
        when (msg) {
            is PartiesShareMessage.OnDismissed -> model.skipTo(
                NavigationDestination.Pop
            )
            is PartiesShareMessage.OnGetPartiesShareData -> {
                when (msg) {
                    is PartiesShareMessage.OnGetPartiesShareData.Success -> mutate {
                        // Built anew with errorToastProps set to null, so an earlier error toast
                        // is cleared once data arrives.
                        val updatedModel = PartiesShareModel(
                            eventId = model.eventId,
                            partyId = model.partyId,
                            partyShareData = msg.partyShareData,
                            errorToastProps = null,
                        )

                        updatedModel.inviteMessage?.let { message ->
                            sharePartyEffectsProvider.createSharePartyEffect(message)
                        }
                        updatedModel
                    }
                    is PartiesShareMessage.OnGetPartiesShareData.Failure -> {
                        // Logs the cause of the failure, tagged with the running scope's class name
                        val logFailure: Effect<PartiesShareMessage> = { _ ->
                            val cause = when (val failure = msg.failure) {
                                is PartiesShareModel.PartyShareDataFailure.PartyNotFound -> failure.failure.cause
                                is PartiesShareModel.PartyShareDataFailure.RestrictedNetworkFailure ->
                                    failure.value.failure.cause
                            }
                            logger.w(this::class.java.simpleName, cause?.message)
                        }

                        // Returns the error model together with the logging effect, so the failure
                        // is shown and logged in one step.
                        model.toErrorModel(
                            errorCode = msg.failure.toErrorCode(),
                            errorMessage = msg.failure.toErrorMessage(),
                        ) to logFailure
                    }
                }
            }
            is Tracker -> effects.getEmitEventEffect(msg)
        }
    }

    /**
     * Every callback dispatches a message rather than changing the model, so all state changes go
     * through update.
     */
    override val view: ViewRenderer<PartiesShareModel, PartiesShareErrorToastProps> = ViewRenderer {
        PartiesShareFragmentFunction(
            eventModel = model,
            errorToastProps = viewProps,
            dismiss = {
                dispatch(PartiesShareMessage.OnDismissed)
            },
            shareParty = {
                model.inviteMessage?.let {
                    // Tracking fires only when an invite message exists; without one, tapping
                    // share dispatches nothing.
                    dispatch(Tracker(PartiesGuestLinkShared(model.toTrackingPartiesData())))
                }
            },
            copyLinkToClipBoard = {
                dispatch(Tracker(MessageReason.PartiesGuestLinkCopied(model.toTrackingPartiesData())))
            }
        )
    }
}
