/*
 * Acts as the update function for four parties screens and picks one by classId: 0 for share, 1
 * for creation, 2 for overview, and any other value for remove guests. Each branch casts the
 * presentation, the message and the previous model to that screen's types. It then maps the
 * message to a next model paired with an effect built from the presentation's effects, analytics
 * and news providers, or hands the model to presentation.commit. Models are never mutated; each
 * message yields a copied model. The overview branch also reads and writes
 * presentation.updatedTicketClaims, a holder that keeps locally adjusted ticket claims across
 * messages. Some results depend on message order; for example, creation publishes its final news
 * only after both the share sheet and the event refresh have produced a result, whichever comes
 * second.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.parties.SharePartyEffectsProviderParams
import com.galrotro.domain.common.model.party.PartyClaimTicket
import com.galrotro.domain.common.model.party.PartyClaimTicketsRequest
import com.galrotro.kotlin.extensions.copyWithUpdatedItems
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.parties.core.entity.PartiesEvent
import com.galrotro.parties.core.entity.Party
import com.galrotro.presentation.Async
import com.galrotro.presentation.mergeGuaranteed
import oolong.effect.batch
import oolong.effect.effect
import oolong.effect.none

/**
 * Update function shared by the parties presentations; [classId] selects which presentation's
 * messages and models are handled.
 */
class PartiesSharePresentationUpdate(
    val presentation: OolongPresentation<*, *, *, *>,
    val classId: Byte,
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 is the incoming message and p2 the previous model. Both are cast to the types that
     * classId selects, so passing a message or model that belongs to another screen throws
     * ClassCastException. The result is typed Any?, so the caller must know it holds whatever the
     * chosen branch produces.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 0, 1 and 2 are matched explicitly; every other byte, negative values included,
        // falls through to the remove guests branch.
        return when (classId) {
            0.toByte() -> {
                // These casts must agree with classId 0; the presentation field is shadowed so the
                // rest of the branch uses the concrete share type.
                val presentation = this.presentation as PartiesSharePresentation
                val message = p1 as PartiesShareMessage
                val prevModel = p2 as PartiesShareModel

                // This when is used as a value and has no else branch, so adding a share message
                // subtype forces a new branch here.
                when (message) {
                    is PartiesShareMessage.OnGetPartiesShareData.Failure -> {
                        // The failure is kept in the model so the screen can render it, and
                        // tracking is deferred into an effect rather than run while the model is
                        // computed.
                        prevModel.copy(
                            state = Async.Failure(failure = message.failure),
                        ) to effect {
                            // Runs only when the effect runtime executes the effect block, not
                            // while this update function computes the next model.
                            presentation.trackGetPartiesShareDataRequestFailure(message.failure)
                        }
                    }

                    is PartiesShareMessage.OnGetPartiesShareData.Success -> {
                        // The host name, share URL and event title are read from the freshly
                        // received share data, not from the previous model, which may not hold a
                        // Success yet.
                        val party = message.partyShareData.party
                        val eventTitle = message.partyShareData.eventTitle
                        // The data is stored as Success before the share sheet opens, so the model
                        // already reflects the loaded party while the sheet is shown.
                        val nextModel = prevModel.copy(
                            state = Async.Success(message.partyShareData),
                        )

                        // Opens the system share sheet; when the user closes it, the provider
                        // feeds OnShareSheetDismissed back into this update, which then navigates
                        // away.
                        nextModel to presentation.sharePartyEffectsProvider.shareParty(
                            params = SharePartyEffectsProviderParams(
                                shareUrl = party.shareUrl,
                                hostName = party.host.calculatedName,
                                eventTitle = eventTitle,
                            ),
                            onShareSheetDismissed = {
                                PartiesShareMessage.OnShareSheetDismissed
                            },
                        )
                    }

                    // Both dismissal kinds leave the model unchanged and only navigate, so closing
                    // the share sheet and dismissing the screen end the same way.
                    PartiesShareMessage.OnShareSheetDismissed,
                    PartiesShareMessage.OnDismissed,
                    -> {
                        prevModel to presentation.effects.navigate()
                    }

                    // A back request produces no new state; the unchanged model goes through
                    // presentation.commit.
                    PartiesShareMessage.Navigation.Request.Back -> {
                        presentation.commit(prevModel)
                    }
                }
            }

            // Creation branch; these casts must agree with classId 1.
            1.toByte() -> {
                val presentation = this.presentation as PartiesCreationPresentation
                val message = p1 as PartiesCreationMessage
                val prevModel = p2 as PartiesCreationModel

                // Effects, analytics and the regex are pulled out once so every message branch
                // below shares the same instances.
                val effects = presentation.effects
                val analytics = presentation.partiesCreationAnalytics
                // The regex comes from the presentation's companion and is used only to strip
                // matching characters from typed guest counts.
                val regex = PartiesCreationPresentation.reservedForGuestsRegex

                when (message) {
                    // Decrease leaves an Empty field Empty and lowers a number by one, but never
                    // below 1: 5 gives 4, while 1 gives 0, which is coerced back to 1. The
                    // decrease is tracked even when the value did not change.
                    PartiesCreationMessage.OnClickDecrease -> {
                        val nextModel = when (val reservedForGuests = prevModel.reservedForGuests) {
                            ReservedForGuestsModel.Empty -> {
                                prevModel
                            }

                            is ReservedForGuestsModel.Data -> {
                                prevModel.copy(
                                    reservedForGuests = ReservedForGuestsModel.Data(
                                        value = (reservedForGuests.value - 1).coerceAtLeast(minimumValue = 1),
                                    ),
                                )
                            }
                        }

                        // Tracks with the event id of the previous model; the event id is not
                        // changed by this message.
                        nextModel to analytics.trackQuantityDecrease(prevModel.eventId)
                    }

                    // Increase turns an Empty field into 1 and otherwise adds one, capped at the
                    // number of tickets: with 4 tickets, 3 gives 4 and 4 gives 5, which is coerced
                    // back to 4. Tracking fires whether or not the value moved.
                    PartiesCreationMessage.OnClickIncrease -> {
                        val nextModel = when (val reservedForGuests = prevModel.reservedForGuests) {
                            ReservedForGuestsModel.Empty -> {
                                prevModel.copy(
                                    reservedForGuests = ReservedForGuestsModel.Data(value = 1),
                                )
                            }

                            is ReservedForGuestsModel.Data -> {
                                // The cap comes from the tickets of the previous model, so the
                                // guest count can never be raised above the ticket total with this
                                // button.
                                prevModel.copy(
                                    reservedForGuests = ReservedForGuestsModel.Data(
                                        value = (reservedForGuests.value + 1).coerceAtMost(maximumValue = prevModel.tickets.size),
                                    ),
                                )
                            }
                        }

                        nextModel to analytics.trackQuantityIncrease(prevModel.eventId)
                    }

                    is PartiesCreationMessage.OnClickReservedForGuests -> {
                        prevModel to analytics.trackQuantityEdit(prevModel.eventId)
                    }

                    is PartiesCreationMessage.OnModifyReservedForGuests -> {
                        // Raw text from the field is cleaned with the presentation's regex before
                        // parsing, so characters it matches never reach toIntOrNull.
                        val stripped = message.reservedForGuests
                            .replace(regex = regex, replacement = "")
                        // toIntOrNull gives null for text that is not a whole number, including
                        // one too large for Int, and that case maps to Empty. A parsed value such
                        // as 12 is stored as Data(12) without clamping; range checks wait until
                        // focus is lost.
                        val forGuests = stripped.toIntOrNull()
                        val nextModel = if (forGuests == null) {
                            prevModel.copy(reservedForGuests = ReservedForGuestsModel.Empty)
                        } else {
                            prevModel.copy(
                                reservedForGuests = ReservedForGuestsModel.Data(
                                    value = forGuests,
                                ),
                            )
                        }
                        // Typing produces no effect, so no analytics fire per keystroke.
                        nextModel to none()
                    }

                    is PartiesCreationMessage.OnReservedForGuestsClearFocus -> {
                        // When focus leaves the field, the stored value is normalized against the
                        // ticket count. With 5 tickets: Empty becomes 4, a value of 0 becomes 1, 9
                        // becomes 4, and 3 stays 3.
                        val data = when (val reservedForGuests = prevModel.reservedForGuests) {
                            is ReservedForGuestsModel.Empty -> {
                                ReservedForGuestsModel.Data(
                                    value = prevModel.tickets.size - 1,
                                )
                            }

                            is ReservedForGuestsModel.Data -> {
                                // Values below 1 snap up to 1, matching the lower bound kept by
                                // the decrease button.
                                if (reservedForGuests.value < 1) {
                                    ReservedForGuestsModel.Data(
                                        value = 1,
                                    )
                                } else if (reservedForGuests.value > prevModel.tickets.size) {
                                    ReservedForGuestsModel.Data(
                                        value = prevModel.tickets.size - 1,
                                    )
                                } else {
                                    reservedForGuests
                                }
                            }
                        }
                        // Only the guest count changes; no analytics or other effects run on
                        // losing focus.
                        prevModel.copy(reservedForGuests = data) to none()
                    }

                    // Inviting needs a numeric guest count. With Data, the create request runs and
                    // the creation state becomes Loading; with Empty, the presentation is told
                    // creation was attempted while not ready, and the model stays as it was.
                    PartiesCreationMessage.OnClickInvite -> {
                        when (val reservedForGuests = prevModel.reservedForGuests) {
                            is ReservedForGuestsModel.Data -> {
                                // Tickets not reserved for guests stay with the host. For example,
                                // 5 tickets with 2 reserved give 3 host tickets. A reserved value
                                // above the ticket count makes this negative, so no ticket is
                                // flagged.
                                val hostTicketCount = prevModel.tickets.size - reservedForGuests.value
                                val nextModel = prevModel.copy(asyncCreatePartyData = Async.Loading)

                                // Tracking and the create request run as one batch. Each ticket
                                // becomes a pair of its id and a flag that is true for the first
                                // hostTicketCount positions; with 3 host tickets among 5, indices
                                // 0 to 2 are true and 3 to 4 are false.
                                nextModel to batch(
                                    analytics.trackInviteClick(prevModel.eventId),
                                    effects.createPartyEffect(
                                        prevModel.tickets.mapIndexed { index, ticket ->
                                            Pair(ticket.id, index < hostTicketCount)
                                        },
                                    ),
                                )
                            }

                            else -> {
                                // The notification runs inside an effect block, so it happens when
                                // the effect is executed, not during this update.
                                prevModel to effect {
                                    presentation.notifyPartyCreationInNonReadyState()
                                }
                            }
                        }
                    }

                    is PartiesCreationMessage.OnCreatePartySuccess -> {
                        // On creation success, share and event refresh are both set to Loading
                        // before they start. OnShareSheetDismissed and the refresh handlers use
                        // these states to decide which of them publishes the final news.
                        val party = message.party
                        val nextModel =
                            prevModel.copy(
                                asyncCreatePartyData = Async.Success(party),
                                asyncShareParty = Async.Loading,
                                asyncRefreshEventTickets = Async.Loading,
                            )
                        // Analytics, the share sheet and the event refresh start together in one
                        // batch; none of them waits for another.
                        nextModel to batch(
                            analytics.trackPartiesCreationSuccess(
                                party.id,
                                party.host.id,
                                party.eventId,
                                party.tickets.PartyClaimResponseToTicketIds(),
                                getUserTicketQuantity(party.host.id, party.tickets),
                                party.tickets.getTicketQuantity(),
                            ),
                            presentation.sharePartyEffectsProvider.shareParty(
                                params = SharePartyEffectsProviderParams(
                                    shareUrl = party.shareUrl,
                                    hostName = party.host.calculatedName,
                                    eventTitle = prevModel.asyncGetPartyCreationData.successOrNull()?.eventTitle,
                                ),
                                onShareSheetDismissed = { PartiesCreationMessage.OnShareSheetDismissed },
                            ),
                            effects.refreshEventEffect(prevModel.eventId),
                        )
                    }

                    is PartiesCreationMessage.OnCreatePartyFailure -> {
                        // The failure is reduced to a name and a numeric code for analytics. Only
                        // General failures that wrap an API driven message or an HTTP error code
                        // yield real values; other failures report their class's simple name and
                        // no code.
                        val failure = message.failure
                        val (failureName, failureCode) = when (failure) {
                            is GalroTroRestrictedApiFailureDomain.Failure.General -> {
                                when (val general = failure.failure) {
                                    is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
                                        // Both parts read from an error that may be null, so this
                                        // case can produce a null name and a null code, which are
                                        // handled below.
                                        general.error?.verboseMessageOrMessageIfEmpty to general.error?.code
                                    }

                                    is GalroTroApiFailureDomain.Failure.HttpErrorCode -> {
                                        general.message to general.code
                                    }

                                    else -> {
                                        // For other wrapped kinds, the simple name of the inner
                                        // failure's class is used, with no code.
                                        general::class.java.simpleName to null
                                    }
                                }
                            }

                            else -> {
                                // A failure that is not General is named by its own class.
                                failure::class.java.simpleName to null
                            }
                        }
                        // The creation state becomes Failure, which ends the Loading state set by
                        // OnClickInvite.
                        val nextModel = prevModel.copy(
                            asyncCreatePartyData = Async.Failure(failure = failure),
                        )
                        // A missing code is reported as -1 and a missing name falls back to the
                        // outer failure's class name. The reserved count is null when the field is
                        // Empty; otherwise it is converted to Long.
                        nextModel to analytics.trackPartiesCreationError(
                            prevModel.eventId,
                            failureCode?.toLong() ?: -1L,
                            failureName ?: failure::class.java.simpleName,
                            prevModel.hostId,
                            (prevModel.reservedForGuests as? ReservedForGuestsModel.Data)?.value?.toLong(),
                            prevModel.tickets.size.toLong(),
                        )
                    }

                    is PartiesCreationMessage.OnDismissed -> {
                        // handleBackPress is cleared on the first dismissal, so the dismiss event
                        // is tracked at most once, while navigation runs every time.
                        val nextModel = prevModel.copy(handleBackPress = false)
                        nextModel to batch(
                            if (prevModel.handleBackPress) {
                                analytics.trackPartiesCreationDismiss(prevModel.hostId, prevModel.eventId)
                            } else {
                                none()
                            },
                            effects.navigate(),
                        )
                    }

                    is PartiesCreationMessage.OnShareSheetDismissed -> {
                        // Publishes the final result only if the event refresh has already
                        // finished. A stored refresh failure sends the created-but-refresh-failed
                        // news; otherwise success is published. If the refresh is still running,
                        // nothing is sent here and the refresh handler publishes instead.
                        val effect = if (prevModel.asyncRefreshEventTickets.hasResult()) {
                            val domainFailure = prevModel.asyncRefreshEventTickets.failureOrNull()
                            if (domainFailure != null) {
                                // The party id is read from the creation state and is null if
                                // creation did not succeed.
                                effects.partiesCreationResultNewsEffectsProvider.publishNews(
                                    PartiesCreationResultNews.PartyCreatedButEventTicketsRefreshFailed(
                                        prevModel.eventId,
                                        prevModel.asyncCreatePartyData.successOrNull()?.id,
                                        domainFailure,
                                    ),
                                ) { null }
                            } else {
                                effects.publishPartyCreatedSuccessfully(
                                    prevModel.eventId,
                                    prevModel.asyncCreatePartyData.successOrNull()?.id,
                                )
                            }
                        } else {
                            none()
                        }
                        // Share is marked done whatever was published, so a refresh result that
                        // arrives later sees hasResult on asyncShareParty and publishes the news
                        // itself.
                        prevModel.copy(asyncShareParty = Async.Success(Unit)) to effect
                    }

                    is PartiesCreationMessage.OnGetPartyCreationDataFailure -> {
                        // A failed load resets the guest field to Empty and stores the whole
                        // message as the failure value.
                        prevModel.copy(
                            reservedForGuests = ReservedForGuestsModel.Empty,
                            asyncGetPartyCreationData = Async.Failure(message),
                        ) to none()
                    }

                    is PartiesCreationMessage.OnGetPartyCreationDataSuccess -> {
                        // Success news is published here only when the share step already has a
                        // result. This follows the same check that the refresh handlers use.
                        val effect = if (prevModel.asyncShareParty.hasResult()) {
                            effects.publishPartyCreatedSuccessfully(
                                prevModel.eventId,
                                prevModel.asyncCreatePartyData.successOrNull()?.id,
                            )
                        } else {
                            none()
                        }
                        // The guest count defaults to one less than the ticket total, for example
                        // 3 tickets give 2, and any earlier value is replaced.
                        val nextModel = prevModel.copy(
                            reservedForGuests = ReservedForGuestsModel.Data(
                                value = message.partyCreationData.tickets.size - 1,
                            ),
                            asyncGetPartyCreationData = Async.Success(message.partyCreationData),
                        )
                        nextModel to effect
                    }

                    is PartiesCreationMessage.Navigation -> {
                        presentation.commit(prevModel)
                    }

                    is PartiesCreationMessage.OnRefreshEventTicketsSucceeded -> {
                        // Paired with OnShareSheetDismissed: each handler checks whether the other
                        // step already has a result, so success news comes from whichever of the
                        // two arrives second.
                        val effect = if (prevModel.asyncShareParty.hasResult()) {
                            effects.publishPartyCreatedSuccessfully(
                                prevModel.eventId,
                                prevModel.asyncCreatePartyData.successOrNull()?.id,
                            )
                        } else {
                            none()
                        }
                        // Recording Success lets a later OnShareSheetDismissed publish the news
                        // that this handler skipped.
                        val nextModel = prevModel.copy(
                            asyncRefreshEventTickets = Async.Success(Unit),
                        )
                        nextModel to effect
                    }

                    is PartiesCreationMessage.OnRefreshEventTicketsFailure -> {
                        // Mirrors the success handler, but the news carries this message as the
                        // refresh failure, and the failure is also stored so OnShareSheetDismissed
                        // can report it if it arrives later.
                        val effect = if (prevModel.asyncShareParty.hasResult()) {
                            effects.partiesCreationResultNewsEffectsProvider.publishNews(
                                PartiesCreationResultNews.PartyCreatedButEventTicketsRefreshFailed(
                                    prevModel.eventId,
                                    prevModel.asyncCreatePartyData.successOrNull()?.id,
                                    message,
                                ),
                            ) { null }
                        } else {
                            none()
                        }
                        val nextModel = prevModel.copy(
                            asyncRefreshEventTickets = Async.Failure(message),
                        )
                        nextModel to effect
                    }

                    is PartiesCreationMessage.OnUserReceived -> {
                        // The received user becomes the host id stored in the model, and the
                        // creation screen's show event is tracked with that id.
                        val userId = message.authUser.id
                        prevModel.copy(hostId = userId) to analytics.trackPartiesCreationShow(
                            userId,
                            prevModel.eventId,
                        )
                    }
                }
            }

            // Overview branch; these casts must agree with classId 2.
            2.toByte() -> {
                val presentation = this.presentation as PartiesOverviewPresentation
                val message = p1 as PartiesOverviewMessage
                val prevModel = p2 as PartiesOverviewModel

                val effects = presentation.effects
                val overviewAnalytics = presentation.overviewAnalytics
                val cancelAnalytics = presentation.cancelAnalytics
                val leaveAnalytics = presentation.leaveAnalytics
                // updatedTicketClaims is a mutable holder on the presentation, not part of the
                // model. Branches below assign its value directly, so it keeps pending claim edits
                // between messages.
                val updatedTicketClaims = presentation.updatedTicketClaims
                // The event and party ids are taken once from the previous model; no overview
                // message below changes them.
                val eventId = prevModel.eventId
                val partyId = prevModel.partyId

                when (message) {
                    is PartiesOverviewMessage.OnDismissed -> {
                        // Dismiss analytics need both the overview data and the user id, merged
                        // into one Async. Only a merged Success can produce a tracking effect; the
                        // other states pass through and end up as no effect.
                        val dismissAnalytics = when (
                            val merged = mergeGuaranteed(
                                prevModel.asyncPartyOverviewData,
                                prevModel.asyncAuthorizedUserId,
                            )
                        ) {
                            is Async.Success -> {
                                val (event, userId) = merged.data
                                val host = event.party.host
                                val ticketIds = event.party.tickets.PartyClaimResponseToTicketIds()
                                Async.Success(
                                    if (!prevModel.handleBackPress) {
                                        null
                                    } else if (host.id == userId) {
                                        overviewAnalytics.trackHostOverviewDismiss(partyId, userId, eventId, ticketIds)
                                    } else {
                                        overviewAnalytics.trackGuestOverviewDismiss(partyId, host.id, eventId, ticketIds)
                                    },
                                )
                            }

                            is Async.Failure -> Async.Failure(merged.failure)
                            Async.Loading -> Async.Loading
                            Async.Uninitialized -> Async.Uninitialized
                        }

                        // handleBackPress is cleared so a repeated dismissal tracks nothing, while
                        // back navigation is requested on every dismissal.
                        val nextModel = prevModel.copy(handleBackPress = false)
                        nextModel to batch(
                            dismissAnalytics.successOrNull() ?: none(),
                            effects.navigate(PartiesOverviewMessage.Navigation.Global.Back),
                        )
                    }

                    // region Load Party Data
                    is PartiesOverviewMessage.LoadParty.OnSuccess -> {
                        // The authorized user id may not be loaded yet; then the leave modal is
                        // not auto-triggered by this load.
                        val userId = prevModel.asyncAuthorizedUserId.successOrNull()

                        // The modal opens automatically only when the model asks for it, the user
                        // is known, and the user is not the host. Hosts never get the leave
                        // prompt.
                        val autoTriggerEffect = if (
                            prevModel.shouldAutoTriggerLeaveModal &&
                            userId != null &&
                            userId != message.partyOverviewData.party.host.id
                        ) {
                            // auto-trigger the leave modal
                            effect { dispatch -> dispatch(PartiesOverviewMessage.OnClickLeaveParty) }
                        } else {
                            none()
                        }

                        // Each successful load resets the guest count to an Editable value
                        // computed from the loaded data.
                        prevModel.copy(
                            asyncPartyOverviewData = Async.Success(message.partyOverviewData),
                            reservedForGuestsModel = PartiesOverviewModel.TicketsReservedForGuestsModel.Editable(
                                message.partyOverviewData.numTicketsReservedForGuests(),
                            ),
                        ) to autoTriggerEffect
                    }

                    is PartiesOverviewMessage.LoadParty.OnFailure -> {
                        // A load failure only replaces the overview data with Failure through
                        // commit's transform; other fields are kept.
                        presentation.commit(prevModel) {
                            it.copy(asyncPartyOverviewData = Async.Failure(message.value))
                        }
                    }
                    // endregion

                    // region Update Party
                    is PartiesOverviewMessage.UpdatePartyClaims.OnStart -> {
                        // While the claim update runs, the count already shown is kept but wrapped
                        // as Updating; UpdatePartyClaims OnFailure turns it back into Editable.
                        val updating = PartiesOverviewModel.TicketsReservedForGuestsModel.Updating(
                            prevModel.reservedForGuestsModel.numReservedForGuests,
                        )
                        presentation.commit(prevModel) {
                            it.copy(reservedForGuestsModel = updating)
                        }
                    }

                    is PartiesOverviewMessage.OnScreenShown -> {
                        // Show analytics fire only once overview data has loaded. The host event
                        // is chosen when the host id equals the possibly null user id; any
                        // mismatch, including a user id that has not loaded, tracks the guest
                        // event.
                        val userId = prevModel.asyncAuthorizedUserId.successOrNull()
                        val overview = prevModel.asyncPartyOverviewData.successOrNull()
                        val showAnalytics = if (overview == null) {
                            none()
                        } else {
                            val party = overview.party
                            val host = party.host
                            val ticketIds = party.tickets.PartyClaimResponseToTicketIds()
                            if (host.id == userId) {
                                overviewAnalytics.trackHostOverviewShow(party.id, host.id, eventId, ticketIds)
                            } else {
                                overviewAnalytics.trackGuestOverviewShow(party.id, host.id, eventId, ticketIds)
                            }
                        }

                        presentation.commit(prevModel, showAnalytics)
                    }

                    is PartiesOverviewMessage.UpdatePartyClaims.OnSuccess -> {
                        // The server response is now the authority, so pending local claims are
                        // cleared before the warnings are worked out.
                        updatedTicketClaims.value = null
                        val partyResponse = message.partyResponse

                        // Host tickets are counted with the host id and unclaimed ones with a null
                        // user id. For example, with 4 tickets, host 0 gives
                        // HOST_NO_CLAIMED_TICKETS, host 4 with 0 unclaimed gives
                        // HOST_ALL_TICKETS_CLAIMED, and host 2 with 1 unclaimed gives no warning.
                        val hostClaimedTicketCount =
                            getUserTicketQuantity(partyResponse.host.id, partyResponse.tickets).toInt()
                        val leftoverTicketCount =
                            getUserTicketQuantity(null, partyResponse.tickets).toInt()
                        // Host having no tickets is checked first, so it wins when both counts are
                        // zero.
                        val warningEffect = when {
                            hostClaimedTicketCount == 0 -> effects.overviewNewsEffectsProvider.publishNews(
                                PartiesOverviewNews.Host.UpdatePartyWarning(
                                    eventId,
                                    PartiesOverviewNews.Host.UpdatePartyWarning.Type.HOST_NO_CLAIMED_TICKETS,
                                ),
                            ) { null }

                            leftoverTicketCount == 0 -> effects.overviewNewsEffectsProvider.publishNews(
                                PartiesOverviewNews.Host.UpdatePartyWarning(
                                    eventId,
                                    PartiesOverviewNews.Host.UpdatePartyWarning.Type.HOST_ALL_TICKETS_CLAIMED,
                                ),
                            ) { null }

                            else -> none()
                        }

                        // The model is unchanged; the event refresh and any warning run together
                        // in one batch.
                        presentation.commit(
                            prevModel,
                            batch(effects.refreshEventEffect(eventId), warningEffect),
                        )
                    }

                    is PartiesOverviewMessage.UpdatePartyClaims.OnFailure -> {
                        // Pending local claims are cleared here as well. The guest count reverts
                        // to the value in the loaded data, undoing the optimistic Updating value.
                        updatedTicketClaims.value = null
                        val event = prevModel.asyncPartyOverviewData.successOrNull()
                        // Without loaded data nothing is reverted or published; the model goes to
                        // commit unchanged.
                        if (event != null) {
                            val updateEffects = batch(
                                effects.refreshEventEffect(eventId),
                                effects.overviewNewsEffectsProvider.publishNews(
                                    PartiesOverviewNews.Host.UpdatePartyFailed(eventId, message.value),
                                ) { null },
                            )
                            val nextModel = prevModel.copy(
                                reservedForGuestsModel = PartiesOverviewModel.TicketsReservedForGuestsModel.Editable(
                                    event.numTicketsReservedForGuests(),
                                ),
                            )
                            nextModel to updateEffects
                        } else {
                            presentation.commit(prevModel)
                        }
                    }
                    // endregion

                    // region Share
                    is PartiesOverviewMessage.OnClickInvite -> {
                        // Sharing needs loaded overview data for the URL, host name and event
                        // title. Without it, nothing is tracked and no sheet opens.
                        val event = prevModel.asyncPartyOverviewData.successOrNull()
                        if (event != null) {
                            val shareData = SharePartyEffectsProviderParams(
                                shareUrl = event.party.shareUrl,
                                hostName = event.party.host.calculatedName,
                                eventTitle = event.eventTitle,
                            )

                            // isSharing stays true until OnShareSheetDismissed clears it.
                            val nextModel = prevModel.copy(isSharing = true)

                            nextModel to batch(
                                overviewAnalytics.trackHostOverviewInviteClick(partyId),
                                presentation.sharePartyEffectsProvider.shareParty(
                                    params = shareData,
                                    onShareSheetDismissed = { PartiesOverviewMessage.OnShareSheetDismissed },
                                ),
                            )
                        } else {
                            presentation.commit(prevModel)
                        }
                    }

                    is PartiesOverviewMessage.OnShareSheetDismissed -> {
                        presentation.commit(prevModel) {
                            it.copy(isSharing = false)
                        }
                    }
                    // endregion

                    // region Remove Guests
                    is PartiesOverviewMessage.OnMiniHostManagementShown -> {
                        // The guest reserve panel is tracked with the total ticket count and the
                        // number of tickets the loaded data reserves for guests.
                        val event = prevModel.asyncPartyOverviewData.successOrNull()
                        if (event != null) {
                            val party = event.party
                            presentation.commit(
                                prevModel,
                                overviewAnalytics.trackGuestReserveShow(
                                    party.id,
                                    party.host.id,
                                    eventId,
                                    party.tickets.PartyClaimResponseToTicketIds(),
                                    party.tickets.size.toLong(),
                                    event.numTicketsReservedForGuests().toLong(),
                                ),
                            )
                        } else {
                            presentation.commit(prevModel)
                        }
                    }

                    is PartiesOverviewMessage.OnHostAdjustedClaims -> {
                        // Handles the host changing the guest count. Analytics compare against the
                        // count currently shown, while the ticket edit is computed against the
                        // server's count in the loaded data. Nothing is sent from here; the result
                        // is stored in updatedTicketClaims.
                        val partiesEvent = prevModel.asyncPartyOverviewData.successOrNull()
                        if (partiesEvent != null) {
                            val party = partiesEvent.party
                            val host = party.host
                            val ticketList = party.tickets
                            // prefer the locally adjusted claims that are still pending, if any
                            val latestTicketList =
                                updatedTicketClaims.value?.newParty?.party?.tickets ?: ticketList
                            // This is the count the model currently shows, which can already
                            // differ from the server's count after earlier adjustments.
                            val numReservedForGuestsNow =
                                prevModel.reservedForGuestsModel.numReservedForGuests
                            val numReservedForGuestsNext = message.numReservedForGuests

                            // region Analytics
                            val singleClick = if (numReservedForGuestsNext < numReservedForGuestsNow) {
                                getUserTickets(null, latestTicketList).firstOrNull()?.ticketId?.let {
                                    overviewAnalytics.trackGuestReserveSubtract(party.id, host.id, eventId, it)
                                } ?: none()
                            } else if (numReservedForGuestsNext > numReservedForGuestsNow) {
                                getUserTickets(host.id, latestTicketList).lastOrNull()?.ticketId?.let {
                                    overviewAnalytics.trackGuestReserveAdd(party.id, host.id, eventId, it)
                                } ?: none()
                            } else {
                                none()
                            }
                            // endregion

                            // region UI updates
                            val reservedForGuestsCount = partiesEvent.numTicketsReservedForGuests()
                            // Fewer guests: the first tickets without a user are handed to the
                            // host. Going from 2 to 1 reassigns one such ticket. take returns
                            // fewer tickets when not enough exist.
                            val updatedTicketList = if (numReservedForGuestsNext < reservedForGuestsCount) {
                                // The changed tickets are merged back into the loaded list, with
                                // ticketId passed as the key selector.
                                ticketList.copyWithUpdatedItems(
                                    getUserTickets(null, ticketList)
                                        .take(reservedForGuestsCount - numReservedForGuestsNext)
                                        .map { ticket -> ticket.copy(user = party.host) }
                                        .toSet(),
                                    { it },
                                    { it.ticketId },
                                )
                            } else if (numReservedForGuestsNext > reservedForGuestsCount) {
                                ticketList.copyWithUpdatedItems(
                                    getUserTickets(host.id, ticketList)
                                        .takeLast(numReservedForGuestsNext - reservedForGuestsCount)
                                        .map { ticket -> ticket.copy(user = null) }
                                        .toSet(),
                                    { it },
                                    { it.ticketId },
                                )
                            } else {
                                // If the count equals the server's count, no ticket list is built.
                                null
                            }

                            if (updatedTicketList != null) {
                                // The new party copies every field of the loaded one except the
                                // ticket list.
                                val newParty = Party(
                                    party.id,
                                    party.eventId,
                                    party.shareUrl,
                                    party.linkUuid,
                                    host,
                                    updatedTicketList,
                                    party.integratedClaims,
                                )

                                // The pending state pairs the loaded event with the edited one;
                                // other branches read this value to prefer pending tickets and
                                // clear it once the update finishes.
                                updatedTicketClaims.value = PartyUpdateState(
                                    partiesEvent,
                                    PartiesEvent(newParty, partiesEvent.eventTitle),
                                )
                            } else {
                                // With no edit, the pending state keeps only the loaded event with
                                // a null new party.
                                updatedTicketClaims.value = PartyUpdateState(partiesEvent, null)
                            }
                            // endregion

                            prevModel.copy(
                                reservedForGuestsModel = PartiesOverviewModel.TicketsReservedForGuestsModel.Editable(
                                    numReservedForGuestsNext,
                                ),
                            ) to singleClick
                        } else {
                            presentation.commit(prevModel)
                        }
                    }

                    is PartiesOverviewMessage.OnClickRemoveGuests -> {
                        PartiesOverviewMessage.Navigation.SubNavigation.RemoveGuests(eventId, partyId)
                        // Removing guests is reached through sub-navigation news, published
                        // together with a click event; the model does not change.
                        presentation.commit(
                            prevModel,
                            batch(
                                effects.overviewSubNavigationNewsEffectsProvider.publishNews(
                                    PartiesOverviewSubNavigationNews.NavigateToRemoveGuests(eventId, partyId),
                                ) { null },
                                overviewAnalytics.trackHostOverviewRemoveGuestsClick(partyId),
                            ),
                        )
                    }
                    // endregion

                    // region Cancel Party
                    is PartiesOverviewMessage.OnClickCancelParty -> {
                        // Opens the cancel confirmation as CancelParty(true); OnConfirm later
                        // switches it to CancelParty(false).
                        val analyticsEffect = cancelAnalytics.trackCancelPartyCtaClick(partyId)
                        val nextModel = prevModel.copy(
                            confirmationModel = PartiesOverviewModel.ConfirmationModel.CancelParty(true),
                        )
                        nextModel to analyticsEffect
                    }

                    is PartiesOverviewMessage.CancelParty.OnShow -> {
                        // Show analytics need the loaded party; without it, the model still goes
                        // through commit, with no effect.
                        val party = prevModel.asyncPartyOverviewData.successOrNull()?.party
                        val analyticsEffect = if (party != null) {
                            cancelAnalytics.trackCancelPartyShow(
                                party.id,
                                party.host.id,
                                party.eventId,
                                party.tickets.PartyClaimResponseToTicketIds(),
                                getUserTicketQuantity(party.host.id, party.tickets),
                                party.tickets.size.toLong(),
                            )
                        } else {
                            none()
                        }
                        presentation.commit(prevModel, analyticsEffect)
                    }

                    is PartiesOverviewMessage.CancelParty.OnDismiss -> {
                        // Dismissing always hides the confirmation; tracking depends on whether
                        // party data has loaded.
                        val party = prevModel.asyncPartyOverviewData.successOrNull()?.party
                        val analyticsEffect = if (party != null) {
                            cancelAnalytics.trackCancelPartyDismiss(
                                party.id,
                                party.host.id,
                                party.eventId,
                                party.tickets.PartyClaimResponseToTicketIds(),
                                getUserTicketQuantity(party.host.id, party.tickets),
                                party.tickets.size.toLong(),
                            )
                        } else {
                            none()
                        }
                        val nextModel = prevModel.copy(
                            confirmationModel = PartiesOverviewModel.ConfirmationModel.Hidden,
                        )
                        nextModel to analyticsEffect
                    }

                    is PartiesOverviewMessage.CancelParty.OnConfirm -> {
                        // With party data, the confirm tap is tracked and cancellation starts with
                        // the party's link uuid and event id. Without it, an IllegalStateException
                        // goes to the crash reporter and no request starts, yet the model changes
                        // below apply in both cases.
                        val party = prevModel.asyncPartyOverviewData.successOrNull()?.party
                        val updateEffect = if (party != null) {
                            batch(
                                cancelAnalytics.trackCancelPartyConfirmButtonClick(party.id),
                                effects.cancelPartyEffect(party.linkUuid, party.eventId),
                            )
                        } else {
                            presentation.crashReporter.failsafe(IllegalStateException("Party data was unavailable"))
                            none()
                        }
                        val nextModel = prevModel.copy(
                            confirmationModel = PartiesOverviewModel.ConfirmationModel.CancelParty(false),
                            asyncCancelPartyData = Async.Loading,
                        )
                        nextModel to updateEffect
                    }

                    is PartiesOverviewMessage.CancelParty.OnSuccess -> {
                        // The event refresh always runs after a cancel; success analytics are
                        // added only when party data is still loaded.
                        val party = prevModel.asyncPartyOverviewData.successOrNull()?.party
                        val updateEffects = if (party != null) {
                            batch(
                                cancelAnalytics.trackCancelPartySuccess(
                                    party.id,
                                    party.host.id,
                                    party.eventId,
                                    party.tickets.PartyClaimResponseToTicketIds(),
                                    getUserTicketQuantity(party.host.id, party.tickets),
                                    party.tickets.size.toLong(),
                                ),
                                effects.refreshEventEffect(eventId),
                            )
                        } else {
                            effects.refreshEventEffect(eventId)
                        }

                        // Storing Success(Unit) for the cancel lets the refresh handlers below
                        // recognize that a cancel finished and publish the matching news.
                        val nextModel = prevModel.copy(
                            confirmationModel = PartiesOverviewModel.ConfirmationModel.Hidden,
                            asyncRefreshEventTickets = Async.Loading,
                            asyncCancelPartyData = Async.Success(Unit),
                        )
                        nextModel to updateEffects
                    }

                    is PartiesOverviewMessage.CancelParty.OnFailure -> {
                        // A cancel failure is tracked, reported through host news, and stored; the
                        // confirmation is hidden.
                        val failure = message.value
                        val updateEffects = batch(
                            cancelAnalytics.trackCancelPartyError(failure),
                            effects.overviewNewsEffectsProvider.publishNews(
                                PartiesOverviewNews.Host.CancelPartyFailed(eventId, failure),
                            ) { null },
                        )
                        val nextModel = prevModel.copy(
                            confirmationModel = PartiesOverviewModel.ConfirmationModel.Hidden,
                            asyncCancelPartyData = Async.Failure(failure = failure),
                        )
                        nextModel to updateEffects
                    }
                    // endregion

                    // region Leave Party
                    is PartiesOverviewMessage.OnClickLeaveParty -> {
                        // Opens the leave confirmation as LeaveParty(true); OnConfirm switches it
                        // to LeaveParty(false).
                        val analyticsEffect = leaveAnalytics.trackLeavePartyCtaClick(partyId)
                        val nextModel = prevModel.copy(
                            confirmationModel = PartiesOverviewModel.ConfirmationModel.LeaveParty(true),
                        )
                        nextModel to analyticsEffect
                    }

                    is PartiesOverviewMessage.LeaveParty.OnShow -> {
                        // Leave show analytics use the loaded party only; the model is committed
                        // unchanged.
                        val party = prevModel.asyncPartyOverviewData.successOrNull()?.party
                        val analyticsEffect = if (party != null) {
                            leaveAnalytics.trackLeavePartyShow(
                                party.id,
                                party.host.id,
                                party.eventId,
                                party.tickets.PartyClaimResponseToTicketIds(),
                            )
                        } else {
                            none()
                        }
                        presentation.commit(prevModel, analyticsEffect)
                    }

                    is PartiesOverviewMessage.LeaveParty.OnDismiss -> {
                        // Dismissing hides the leave confirmation and tracks only when party data
                        // is loaded.
                        val party = prevModel.asyncPartyOverviewData.successOrNull()?.party
                        val analyticsEffect = if (party != null) {
                            leaveAnalytics.trackLeavePartyDismiss(
                                party.id,
                                party.host.id,
                                party.eventId,
                                party.tickets.PartyClaimResponseToTicketIds(),
                            )
                        } else {
                            none()
                        }
                        val nextModel = prevModel.copy(
                            confirmationModel = PartiesOverviewModel.ConfirmationModel.Hidden,
                        )
                        nextModel to analyticsEffect
                    }

                    is PartiesOverviewMessage.LeaveParty.OnConfirm -> {
                        // Leaving needs both the overview data and the user id. The first request
                        // list releases each distinct ticket the user holds by giving it a null
                        // user; the second lists every ticket with its current user. With A and B
                        // held by u and C held by the host: [A→null, B→null] and [A→u, B→u,
                        // C→host].
                        val overviewData = mergeGuaranteed(
                            prevModel.asyncPartyOverviewData,
                            prevModel.asyncAuthorizedUserId,
                        ).successOrNull()
                        val updateEffect = if (overviewData != null) {
                            val party = overviewData.first.party
                            val userId = overviewData.second
                            val userTickets = party.tickets.filter {
                                it.user?.id == userId
                            }.distinct().map {
                                PartyClaimTicket(it.ticketId, null)
                            }
                            val request = PartyClaimTicketsRequest(
                                userTickets,
                                party.tickets.map {
                                    PartyClaimTicket(it.ticketId, it.user?.id)
                                },
                            )
                            batch(
                                leaveAnalytics.trackLeavePartyConfirmButtonClick(party.id),
                                effects.leavePartyEffect(party.linkUuid, request),
                            )
                        } else {
                            // Without data or user id, an IllegalStateException goes to the crash
                            // reporter and no request is sent, but the confirmation still moves to
                            // LeaveParty(false).
                            presentation.crashReporter.failsafe(IllegalStateException("Party data was unavailable"))
                            none()
                        }
                        val nextModel = prevModel.copy(
                            confirmationModel = PartiesOverviewModel.ConfirmationModel.LeaveParty(false),
                        )
                        nextModel to updateEffect
                    }

                    is PartiesOverviewMessage.LeaveParty.OnSuccess -> {
                        // Success analytics report how many tickets the leaving user held, read
                        // from data loaded before the leave.
                        val overviewData = mergeGuaranteed(
                            prevModel.asyncPartyOverviewData,
                            prevModel.asyncAuthorizedUserId,
                        ).successOrNull()
                        val analyticsEffect = if (overviewData != null) {
                            val party = overviewData.first.party
                            leaveAnalytics.trackLeavePartySuccess(
                                party.id,
                                party.host.id,
                                party.eventId,
                                party.tickets.PartyClaimResponseToTicketIds(),
                                getUserTicketQuantity(overviewData.second, party.tickets),
                                party.tickets.size,
                            )
                        } else {
                            none()
                        }

                        // Leaving navigates to the global MyTickets screen and publishes guest
                        // news.
                        val updateEffects = batch(
                            analyticsEffect,
                            effects.navigate(PartiesOverviewMessage.Navigation.Global.MyTickets),
                            effects.partyGuestOperationResultNewsEffectsProvider.publishNews(
                                PartiesOverviewGuestOperationResultNews.LeavePartySuccess(eventId, partyId),
                            ) { null },
                        )

                        val nextModel = prevModel.copy(
                            confirmationModel = PartiesOverviewModel.ConfirmationModel.Hidden,
                        )

                        nextModel to updateEffects
                    }

                    is PartiesOverviewMessage.LeaveParty.OnFailure -> {
                        // A leave failure is tracked and published as guest news; the confirmation
                        // is hidden, and no other state changes.
                        val updateEffects = batch(
                            leaveAnalytics.trackLeavePartyError(message.value),
                            effects.overviewNewsEffectsProvider.publishNews(
                                PartiesOverviewNews.Guest.LeavePartyFailed(eventId, message.value),
                            ) { null },
                        )
                        val nextModel = prevModel.copy(
                            confirmationModel = PartiesOverviewModel.ConfirmationModel.Hidden,
                        )

                        nextModel to updateEffects
                    }
                    // endregion

                    // region Refresh Event Tickets
                    is PartiesOverviewMessage.OnRefreshEventTicketsFailure -> {
                        // successOrNull on Success(Unit) gives a non-null Unit, so this is true
                        // once CancelParty OnSuccess has stored its result.
                        val cancelledParty = prevModel.asyncCancelPartyData.successOrNull() != null

                        // After a cancel, the host is told that the cancel worked but the ticket
                        // refresh failed; without a cancel, the failure is only stored.
                        val effect = if (cancelledParty) {
                            effects.partyHostOperationResultNewsEffectsProvider.publishNews(
                                PartiesOverviewHostOperationResultNews.CancelPartySuccessButEventTicketsRefreshFailed(
                                    eventId,
                                    partyId,
                                    message.value,
                                ),
                            ) { null }
                        } else {
                            none()
                        }

                        val nextModel = prevModel.copy(
                            asyncRefreshEventTickets = Async.Failure(failure = message.value),
                        )

                        nextModel to effect
                    }

                    is PartiesOverviewMessage.OnRefreshEventTicketsSuccess -> {
                        // Same cancel check as the failure handler; here a finished cancel leads
                        // to plain cancel success news.
                        val cancelledParty = prevModel.asyncCancelPartyData.successOrNull() != null

                        val effect = if (cancelledParty) {
                            effects.partyHostOperationResultNewsEffectsProvider.publishNews(
                                PartiesOverviewHostOperationResultNews.CancelPartySuccess(eventId, partyId),
                            ) { null }
                        } else {
                            none()
                        }

                        val nextModel = prevModel.copy(
                            asyncRefreshEventTickets = Async.Success(Unit),
                        )

                        nextModel to effect
                    }
                    // endregion

                    is PartiesOverviewMessage.OnAuthorizedUserUpdate -> {
                        // Only a non-null user id is stored; a null update goes to commit
                        // unchanged and does not clear an id already stored.
                        if (message.userId != null) {
                            presentation.commit(prevModel) {
                                it.copy(asyncAuthorizedUserId = Async.Success(message.userId))
                            }
                        } else {
                            presentation.commit(prevModel)
                        }
                    }
                }
            }

            else -> {
                // Remove guests branch, reached for any classId other than 0, 1 or 2; these casts
                // must match it.
                val presentation = this.presentation as PartiesRemoveGuestsPresentation
                val message = p1 as PartiesRemoveGuestsMessage
                val prevModel = p2 as PartiesRemoveGuestsModel

                val effects = presentation.effects
                val analytics = presentation.analytics
                val eventId = prevModel.eventId
                val partyId = prevModel.partyId

                // The guest selection is a set of user ids, read once; the branches below build
                // new sets from it and never modify it.
                val prevSelectedGuests = prevModel.selectedGuests

                when (message) {
                    is PartiesRemoveGuestsMessage.OnDismissed -> {
                        // Dismiss tracking needs loaded party data and active back press handling;
                        // handleBackPress is then cleared, so a second dismissal only navigates.
                        val party = prevModel.asyncPartiesGuestData.successOrNull()?.party
                        val analyticsEffect = if (party != null && prevModel.handleBackPress) {
                            analytics.trackRemoveGuestsDismiss(
                                party.id,
                                party.host.id,
                                party.eventId,
                                party.tickets.PartyClaimResponseToTicketIds(),
                                getUserTicketQuantity(party.host.id, party.tickets),
                                party.tickets.size.toLong(),
                            )
                        } else {
                            none()
                        }
                        val nextModel = prevModel.copy(handleBackPress = false)
                        nextModel to batch(
                            analyticsEffect,
                            effects.navigate(PartiesRemoveGuestsEffects.Navigate.Back),
                        )
                    }

                    is PartiesRemoveGuestsMessage.OnAuthorizedUserUpdate -> {
                        // As in the overview branch, a null user id leaves any stored id in place.
                        if (message.userId != null) {
                            presentation.commit(prevModel) {
                                it.copy(asyncAuthorizedUserId = Async.Success(message.userId))
                            }
                        } else {
                            presentation.commit(prevModel)
                        }
                    }

                    is PartiesRemoveGuestsMessage.OnClickRemove -> {
                        // Tapping remove tracks the click and shows the confirmation as
                        // Visible(true); OnConfirm switches it to Visible(false).
                        val analyticsEffect = analytics.trackRemoveGuestsConfirmButtonClick(partyId)

                        val nextModel = prevModel.copy(
                            confirmationModel = PartiesRemoveGuestsModel.ConfirmationModel.Visible(true),
                        )

                        nextModel to analyticsEffect
                    }

                    is PartiesRemoveGuestsMessage.PartyUpdate.OnPartyObservationFailure -> {
                        // An observation failure replaces the guest data with Failure through
                        // commit's transform.
                        presentation.commit(prevModel) {
                            it.copy(asyncPartiesGuestData = Async.Failure(message.value))
                        }
                    }

                    is PartiesRemoveGuestsMessage.PartyUpdate.OnPartyObservationSuccess -> {
                        // The show event fires only for the first successful observation, while
                        // the previous state is not Success. Later party updates refresh the data
                        // without tracking again.
                        val trackGuestsList = if (prevModel.asyncPartiesGuestData !is Async.Success) {
                            val party = message.partyEvent.party
                            analytics.trackRemoveGuestsShow(
                                party.id,
                                party.host.id,
                                party.eventId,
                                party.tickets.PartyClaimResponseToTicketIds(),
                                getUserTicketQuantity(party.host.id, party.tickets),
                                party.tickets.size.toLong(),
                            )
                        } else {
                            none()
                        }
                        presentation.commit(prevModel, trackGuestsList) {
                            it.copy(asyncPartiesGuestData = Async.Success(message.partyEvent))
                        }
                    }

                    is PartiesRemoveGuestsMessage.OnToggleUserSelection -> {
                        // Toggling flips one user id in a copy of the selection. For example, {a}
                        // toggling a gives {}, and toggling b gives {a, b}. Each toggle is
                        // tracked.
                        val analyticsEffect = analytics.trackRemoveGuestsItemToggle(partyId)
                        val nextModel = prevModel.copy(
                            selectedGuests = prevSelectedGuests.toMutableSet().apply {
                                if (this.contains(message.userId)) {
                                    this.remove(message.userId)
                                } else {
                                    this.add(message.userId)
                                }
                            },
                        )
                        nextModel to analyticsEffect
                    }

                    is PartiesRemoveGuestsMessage.RemoveGuestConfirmationModal.OnShow -> {
                        // Confirmation show analytics need loaded party data; otherwise the model
                        // is committed unchanged with no effect.
                        val trackAnalyticsEffects = prevModel.asyncPartiesGuestData.successOrNull()?.party?.let { party ->
                            analytics.trackRemoveGuestsConfirmShow(
                                party.id,
                                party.host.id,
                                party.eventId,
                                party.tickets.PartyClaimResponseToTicketIds(),
                                getUserTicketQuantity(party.host.id, party.tickets),
                                party.tickets.size.toLong(),
                            )
                        } ?: none()
                        presentation.commit(prevModel, trackAnalyticsEffects)
                    }

                    is PartiesRemoveGuestsMessage.RemoveGuestConfirmationModal.OnDismissed -> {
                        // Dismissing the confirmation always hides it; tracking needs loaded party
                        // data.
                        val updateEffects = prevModel.asyncPartiesGuestData.successOrNull()?.party?.let { party ->
                            analytics.trackRemoveGuestsConfirmDismiss(
                                party.id,
                                party.host.id,
                                party.eventId,
                                party.tickets.PartyClaimResponseToTicketIds(),
                                getUserTicketQuantity(party.host.id, party.tickets),
                                party.tickets.size.toLong(),
                            )
                        } ?: none()

                        val nextModel = prevModel.copy(
                            confirmationModel = PartiesRemoveGuestsModel.ConfirmationModel.Hidden,
                        )

                        nextModel to updateEffects
                    }

                    is PartiesRemoveGuestsMessage.RemoveGuestConfirmationModal.OnConfirm -> {
                        // Removal needs the party's link uuid. Without loaded data no request is
                        // sent, though the confirmation still moves to Visible(false).
                        val uuid = prevModel.asyncPartiesGuestData.successOrNull()?.party?.linkUuid

                        val updateEffects = if (uuid != null) {
                            // The request carries the selection as it was before this message.
                            effects.removeGuestEffect(uuid, prevSelectedGuests)
                        } else {
                            none()
                        }

                        val nextModel = prevModel.copy(
                            confirmationModel = PartiesRemoveGuestsModel.ConfirmationModel.Visible(false),
                        )

                        nextModel to updateEffects
                    }

                    is PartiesRemoveGuestsMessage.OnRemoveGuestsSuccess -> {
                        // Guest names come from the party data loaded before removal, so removed
                        // guests can still be named: distinct ticket owners, filtered by the
                        // selection. The list is empty if no data has loaded.
                        val overviewData = prevModel.asyncPartiesGuestData.successOrNull()
                        val guestNames = overviewData?.party?.tickets
                            ?.mapNotNull {
                                it.user
                            }?.distinct()
                            ?.filter { it.id in prevSelectedGuests }?.map {
                                it.calculatedName
                            } ?: emptyList()
                        val analyticsEffect = if (overviewData != null) {
                            val party = overviewData.party
                            analytics.trackRemoveGuestsSuccess(
                                party.id,
                                party.host.id,
                                party.eventId,
                                party.tickets.PartyClaimResponseToTicketIds(),
                                getUserTicketQuantity(party.host.id, party.tickets),
                                party.tickets.size.toLong(),
                                prevSelectedGuests.size,
                            )
                        } else {
                            none()
                        }
                        // Success tracking, host news with the removed names, and navigation to
                        // the event tickets screen run as one batch.
                        val updateEffects = batch(
                            analyticsEffect,
                            effects.overviewHostOperationResultNewsEffectsProvider.publishNews(
                                PartiesOverviewHostOperationResultNews.RemoveGuestsSuccess(eventId, guestNames, partyId),
                            ) { null },
                            effects.navigate(PartiesRemoveGuestsEffects.Navigate.EventTickets(eventId)),
                        )

                        val nextModel = prevModel.copy(
                            confirmationModel = PartiesRemoveGuestsModel.ConfirmationModel.Hidden,
                        )

                        nextModel to updateEffects
                    }

                    is PartiesRemoveGuestsMessage.OnRemoveGuestsMixedResult -> {
                        // A mixed result carries a party and a failure. Analytics and the new
                        // selection both use that party rather than the loaded data.
                        val failure = message.failure
                        val party = message.party
                        val analyticsEffect = analytics.trackRemoveGuestsError(
                            failure,
                            party.id,
                            party.host.id,
                            party.eventId,
                            party.tickets.PartyClaimResponseToTicketIds(),
                            getUserTicketQuantity(party.host.id, party.tickets),
                            party.tickets.getTicketQuantity(),
                            prevSelectedGuests.size.toLong(),
                        )
                        presentation.commit(
                            prevModel,
                            batch(
                                analyticsEffect,
                                effects.partiesRemoveGuestsNewsEffectsProvider.publishNews(
                                    PartiesRemoveGuestsNews.RemoveGuestsMixedResult(eventId, failure),
                                ) { null },
                            ),
                        ) {
                            // keep only the selected guests that are still in the party
                            prevModel.copy(
                                selectedGuests = prevModel.selectedGuests.filter { guestId ->
                                    party.tickets.any { it.user?.id == guestId }
                                }.toSet(),
                                confirmationModel = PartiesRemoveGuestsModel.ConfirmationModel.Hidden,
                            )
                        }
                    }

                    is PartiesRemoveGuestsMessage.OnRemoveGuestsFailure -> {
                        // Error tracking needs loaded party data; the failure news is published
                        // either way.
                        val analyticsEffect = prevModel.asyncPartiesGuestData.successOrNull()?.party?.let { party ->
                            analytics.trackRemoveGuestsError(
                                message,
                                party.id,
                                party.host.id,
                                party.eventId,
                                party.tickets.PartyClaimResponseToTicketIds(),
                                getUserTicketQuantity(party.host.id, party.tickets),
                                party.tickets.size.toLong(),
                                prevSelectedGuests.size.toLong(),
                            )
                        } ?: none()
                        val updateEffects = batch(
                            analyticsEffect,
                            effects.partiesRemoveGuestsNewsEffectsProvider.publishNews(
                                PartiesRemoveGuestsNews.RemoveGuestsFailed(eventId, message),
                            ) { null },
                        )

                        // On full failure only the confirmation is hidden; the selection is left
                        // unchanged.
                        val nextModel = prevModel.copy(
                            confirmationModel = PartiesRemoveGuestsModel.ConfirmationModel.Hidden,
                        )
                        nextModel to updateEffects
                    }
                }
            }
        }
    }
}
