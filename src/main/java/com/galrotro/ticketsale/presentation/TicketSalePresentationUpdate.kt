/*
 * Turns each ticket-sale screen message and the current model into the next model and an effect to
 * run. The main path works like this. LoadPrelistInfo asks for the first prelist info.
 * PrelistInfoLoaded builds a fresh model from it and then asks for updated info. User edits to
 * price, quantity or payout change the model and ask for updated info again, and each answer comes
 * back as PrelistInfoUpdated. Saving either creates a listing or updates its price, and the
 * outcome returns as a success or failure message that sets marketplaceListingRequestAsync.
 * Logging, effects and tracking all come from the one presentation instance.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.contract.navigation.destination.CustomTabNavDestination
import com.galrotro.contract.navigation.destination.EventScreenNavDestination
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import com.galrotro.contract.navigation.destination.PayoutUiOrigin
import com.galrotro.domain.common.model.payouts.PayoutBankSupportedCountry
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.toImmutableList
import oolong.Effect
import oolong.effect.batch

/**
 * Implements the (message, model) -> (model, effect) function type, so an instance can be passed
 * wherever an update function is expected. It holds no state of its own beyond the presentation it
 * was given.
 */
internal class TicketSalePresentationUpdate(
    private val presentation: TicketSalePresentation,
) : (TicketSaleMessage, TicketSaleModel) -> Pair<TicketSaleModel, Effect<TicketSaleMessage>> {
    @Suppress("LongMethod")
    override fun invoke(message: TicketSaleMessage, model: TicketSaleModel): Pair<TicketSaleModel, Effect<TicketSaleMessage>> {
        return when (message) {
            is TicketSaleMessage.FailedToCreateListing -> {
                // The failure is logged and then kept in the model as Async.Failure, so the screen
                // can show it.
                presentation.logger.e(TicketSalePresentation::class.java.simpleName, "Failed to create marketplace listing", message.failure)

                // The failed model is built before the tracking call so the tracker receives the
                // failure state rather than the earlier model.
                val newModel = model.copy(marketplaceListingRequestAsync = Async.Failure(message.failure))
                presentation.commit(
                    model,
                    presentation.trackerEffects.trackListingCreationFailed(newModel),
                ) { newModel }
            }

            is TicketSaleMessage.FailedToUpdateListingPrice -> {
                presentation.logger.e(TicketSalePresentation::class.java.simpleName, "Failed to update marketplace listing price", message.failure)

                val newModel = model.copy(marketplaceListingRequestAsync = Async.Failure(message.failure))
                // Unlike the other branches, this one returns the Pair directly instead of going
                // through presentation.commit.
                Pair(
                    newModel,
                    presentation.trackerEffects.trackListingPriceUpdateFailed(newModel),
                )
            }

            is TicketSaleMessage.LoadPrelistInfo -> presentation.commit(
                model,
                presentation.effects.loadInitialPrelistInfo(model),
            ) { model.copy(prelistInfoAsync = Async.Loading) }

            is TicketSaleMessage.ListingCreated -> presentation.commit(
                model,
                presentation.trackerEffects.trackListingCreatedSuccessfully(model, message.response),
            ) { model.copy(marketplaceListingRequestAsync = Async.Success(message.response)) }

            // The price-update message carries no payload, so the request state becomes
            // Success(Unit).
            TicketSaleMessage.ListingPriceUpdated -> presentation.commit(
                model,
                presentation.trackerEffects.trackListingPriceUpdated(model),
            ) { model.copy(marketplaceListingRequestAsync = Async.Success(Unit)) }

            is TicketSaleMessage.Navigation.Close -> presentation.commit(
                model,
                batch(
                    presentation.effects.navigate(GoBackNavDestination),
                    presentation.effects.notifyMyTicketsOfUpdate(),
                    presentation.trackerEffects.trackCloseButtonTapped(message.success)
                )
            )

            // The event ID is stored as a string. If it does not parse as a Long (for example
            // "12a"), requireNotNull throws IllegalArgumentException and no navigation happens.
            TicketSaleMessage.Navigation.LaunchEventScreen -> {
                presentation.commit(
                    model,
                    presentation.effects.navigate(
                        EventScreenNavDestination(eventId = requireNotNull(model.args.eventId.toLongOrNull()) { "Attempted to launch event screen but event ID could not be parsed" }),
                    ),
                )
            }

            // Resets the listing request to Uninitialized, clearing any earlier Loading, Success
            // or Failure. No effect is emitted.
            TicketSaleMessage.Navigation.Back -> {
                presentation.commit(model) { model.copy(marketplaceListingRequestAsync = Async.Uninitialized) }
            }

            // Clears the flag, so a later save attempt on a party listing asks for confirmation
            // again.
            TicketSaleMessage.PartiesConfirmationDismissed -> {
                presentation.commit(model) { model.copy(showPartiesConfirmation = false) }
            }

            is TicketSaleMessage.PrelistInfoFailedToLoad -> {
                // Only the prelist info state changes. User selections and the price model are
                // kept.
                presentation.commit(model) {
                    model.copy(
                        prelistInfoAsync = Async.Failure(message.failure)
                    )
                }
            }

            is TicketSaleMessage.PrelistInfoLoaded -> {
                // Builds a whole new model rather than copying. Each user choice is kept if set,
                // and otherwise seeded from the loaded info. The split option falls back to the
                // one marked isDefault. The payout is picked automatically only when exactly one
                // method is eligible, because singleOrNull gives null for zero or two or more. The
                // price falls back to the recommendation passed through toInt. The seat selection
                // is always replaced by the first available selection. The unnamed false fills the
                // constructor parameter in that position.
                val newModel = TicketSaleModel(
                    args = model.args,
                    prelistInfoAsync = Async.Success(message.prelistInfo),
                    selectedSplitsOption = model.selectedSplitsOption ?: message.prelistInfo.ticketDetails.splitOptions?.find { it.isDefault },
                    selectedQuantity = model.selectedQuantity,
                    selectedSeatSelection = message.prelistInfo.ticketDetails.seatSelection?.availableSelections?.firstOrNull()?.toImmutableList(),
                    selectedPayout = model.selectedPayout
                        ?: message.prelistInfo.payoutDetails.eligiblePayoutMethodTypes.singleOrNull(),
                    priceModel = model.priceModel.copy(
                        selectedPrice = model.priceModel.selectedPrice
                            ?: message.prelistInfo.priceDetails.priceRecommendation.price?.toInt(),
                    ),
                    marketplaceListingRequestAsync = Async.Uninitialized,
                    false,
                    hasPerformedInitialLoad = true,
                    showPartiesConfirmation = model.showPartiesConfirmation,
                )

                // Tracking gets hasPerformedInitialLoad from the model as it was before this
                // message, while the new model always sets it to true. The tracker can therefore
                // tell the first load from later ones. Updated info is requested straight away
                // using the new model's selections.
                presentation.commit(
                    model,
                    batch(
                        presentation.effects.loadUpdatedPrelistInfo(newModel),
                        presentation.trackerEffects.trackTicketSaleLoaded(newModel, model.hasPerformedInitialLoad),
                    )
                ) { newModel }
            }

            is TicketSaleMessage.PrelistInfoUpdated -> {
                // Unlike PrelistInfoLoaded, an update only replaces the info and leaves every user
                // selection as it was.
                presentation.commit(model) {
                    model.copy(
                        prelistInfoAsync = Async.Success(message.prelistInfo),
                    )
                }
            }

            // Marks the info as Loading while a refresh is in flight.
            TicketSaleMessage.PrelistInfoUpdateStarted -> {
                presentation.commit(model) {
                    model.copy(
                        prelistInfoAsync = Async.Loading,
                    )
                }
            }

            is TicketSaleMessage.UserTappedButton -> {
                // newModel is the same instance as model. The click-tracking effect is built once
                // from the pre-tap model, and every branch below batches it except the
                // party-confirmation branch, which drops it.
                val newModel = model
                val effect = presentation.trackerEffects.trackUserButtonClick(model)

                when (message) {
                    TicketSaleMessage.UserTappedButton.UserAttemptedToSaveListing -> {
                        // For a party listing, the first save tap only sets
                        // showPartiesConfirmation to true. A second tap, with the flag now true,
                        // goes through to the else branch and actually saves.
                        if (model.args.isParty && model.showPartiesConfirmation.not()) {
                            // Party listings ask for confirmation before saving
                            presentation.commit(newModel) { newModel.copy(showPartiesConfirmation = true) }
                        } else {
                            // The request state is set to Loading while the create or update
                            // effect runs. Its result arrives as ListingCreated,
                            // ListingPriceUpdated or one of the failure messages.
                            presentation.commit(
                                newModel,
                                batch(
                                    effect,
                                    if (model.args.listing == null) {
                                        // No existing listing in the args means a new listing is
                                        // created.
                                        presentation.effects.createMarketplaceListing(newModel)
                                    } else {
                                        // An existing listing only has its price updated.
                                        presentation.effects.updateMarketplaceListingPrice(newModel)
                                    },
                                )
                            ) { newModel.copy(marketplaceListingRequestAsync = Async.Loading) }
                        }
                    }

                    // The verification URL comes from successfully loaded prelist info. If the
                    // info is not Success, or it has no outstanding requirements or URL,
                    // requireNotNull throws instead of navigating.
                    TicketSaleMessage.UserTappedButton.UserStartedIdentityVerification -> {
                        presentation.commit(
                            newModel,
                            batch(
                                effect,
                                presentation.effects.navigate(
                                    CustomTabNavDestination(
                                        url = requireNotNull(newModel.prelistInfoAsync.successOrNull()?.payoutDetails?.outstandingRequirements?.verificationUrl) {
                                            "Attempted to launch identify verification but prelist_info endpoint did not return a verification URL"
                                        }
                                    )
                                ),
                            )
                        )
                    }

                    // The payout flow's arguments are filled from the loaded info. Eligible
                    // methods map to bank-supported countries, and mapNotNull drops any country
                    // code that fromCountryCode does not recognise. If the info is not loaded, the
                    // list is empty. The country comes from the selected payout, which may be
                    // null. The funding type falls back to UNKNOWN, and the entity type and
                    // acceptance flags are fixed values.
                    TicketSaleMessage.UserTappedButton.UserStartedPayoutDataCollection -> {
                        presentation.commit(
                            newModel,
                            batch(
                                effect,
                                presentation.effects.navigate(
                                    PayoutNavDestination(
                                        PayoutNavDestination.Args(
                                            bankSupportedCountries = newModel.prelistInfoAsync.successOrNull()?.payoutDetails?.eligiblePayoutMethodTypes.orEmpty()
                                                .mapNotNull { payoutMethodType ->
                                                    PayoutBankSupportedCountry.fromCountryCode(payoutMethodType.countryCode)
                                                },
                                            country = PayoutCountry.fromCountryCode(newModel.selectedPayout?.countryCode),
                                            entityType = PayoutMethodEntityType.INDIVIDUAL,
                                            outstandingRequirements = newModel.prelistInfoAsync.successOrNull()?.payoutDetails?.outstandingRequirements,
                                            hasAcceptedStripeTos = false,
                                            hasAssertedNotUsTaxable = false,
                                            isEditingBankAccount = false,
                                            uiOrigin = PayoutUiOrigin.TICKET_SALE,
                                            fundingType = newModel.selectedPayout?.type ?: PayoutMethodFundingType.UNKNOWN
                                        )
                                    )
                                ),
                            )
                        )
                    }
                }
            }

            is TicketSaleMessage.UserChangedPayout -> {
                // The selection is set only to an eligible method equal to message.payout. If
                // there is no match, or the info has not loaded, selectedPayout becomes null.
                // Tracking below still uses message.payout.type either way.
                val newModel = model.copy(
                    selectedPayout = model.prelistInfoAsync.successOrNull()?.payoutDetails?.eligiblePayoutMethodTypes?.firstOrNull { it == message.payout }
                )

                presentation.commit(
                    model,
                    batch(
                        presentation.effects.loadUpdatedPrelistInfo(newModel),
                        presentation.trackerEffects.trackPayoutMethodSelection(message.payout.type),
                    )
                ) { newModel }
            }

            is TicketSaleMessage.UserChangedPreviouslyPaidPrice -> {
                // A previously paid price only updates the model. It does not trigger a reload or
                // any tracking.
                val newModel = model.copy(
                    priceModel = model.priceModel.copy(
                        previouslyPaidPrice = message.previouslyPaidPrice,
                    )
                )

                presentation.commit(model) { newModel }
            }

            is TicketSaleMessage.UserChangedPrice -> {
                // The new price replaces selectedPrice in the model, and every other price-model
                // field is kept.
                val newModel = model.copy(
                    priceModel = model.priceModel.copy(
                        selectedPrice = message.price,
                    )
                )

                // Updated info is requested for the new price, and the interaction is tracked with
                // the post-change model.
                presentation.commit(
                    model,
                    batch(
                        presentation.effects.loadUpdatedPrelistInfo(newModel),
                        presentation.trackerEffects.trackUserInteractedWithPrice(newModel),
                    )
                ) { newModel }
            }

            is TicketSaleMessage.UserChangedQuantity -> {
                // A quantity change triggers a reload but no tracking.
                val newModel = model.copy(selectedQuantity = message.quantity)

                // The reload request uses newModel, so it is sent with the new quantity.
                presentation.commit(
                    model,
                    presentation.effects.loadUpdatedPrelistInfo(newModel)
                ) { newModel }
            }

            is TicketSaleMessage.UserChangedSeatSelection -> {
                // Seat selection is stored locally without a reload. The next PrelistInfoLoaded
                // will overwrite it with the first available selection.
                presentation.commit(model) { model.copy(selectedSeatSelection = message.seatSelection) }
            }

            is TicketSaleMessage.UserChangedSplitOption -> {
                // A split option change stays local, with no reload or tracking effect.
                val newModel = model.copy(selectedSplitsOption = message.splitOption)

                presentation.commit(model) { newModel }
            }
        }
    }
}
