/*
 * Runs the upfront ticket-quantity picker as an Oolong presentation. Init either keeps an existing
 * selection or asks for the stored one. Update turns the stored value into a Success selection and
 * requests cached listings, then builds a sorted set of splits and an optional banner from the
 * listings reply. View renders that set as Props. Picking a quantity stores it and finishes,
 * except that in compact mode, tapping the last visible option of a longer list expands the list
 * instead. The listings step compares splits against whatever selection was stored before it.
 */
package com.galrotro.event.presentation.quantityupfront

import com.galrotro.android.trustsignals.core.IsVerifiedByGalroTroEnabled
import com.galrotro.event.core.domain.ConstructAvailableQuantitiesLogic
import com.galrotro.event.core.domain.IsAipViewsEnabledLogic
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.event.presentation.props.EventInfoBannerProps
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import com.galrotro.pricing.core.logic.GetDefaultPricingOptionLogic
import dev.zacsweers.metro.Inject
import java.util.SortedSet
import kotlinx.collections.immutable.toImmutableSet
import oolong.Dispatch
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

@Inject
internal class QuantityUpfrontPresentation(
    private val effects: QuantityUpfrontEffects,
    constructAvailableQuantities: ConstructAvailableQuantitiesLogic,
    private val getDefaultPricingOption: GetDefaultPricingOptionLogic,
    private val isVerifiedByGalroTroEnabled: IsVerifiedByGalroTroEnabled,
    private val isAipViewsEnabled: IsAipViewsEnabledLogic,
) : OolongPresentation<Message, Model, Props> {
    /**
     * Skips the stored-selection lookup when the model already carries a selection result.
     */
    override val init: (Model) -> Effect<Message> = { model ->
        if (model.selection.hasResult()) {
            none()
        } else {
            effects.getCurrentQuantitySelectionIfExists()
        }
    }

    override val update: (Message, Model) -> Pair<Model, Effect<Message>> = { message, model ->
        when (message) {
            is Message.QuantitySelected -> {
                // Quantities must already be a Success here: view only dispatches QuantitySelected
                // from Props.Enabled, which it builds only for a Success.
                val availableQuantities = requireNotNull(model.quantities.successOrNull())
                // Example: with quantities {1..8} in compact mode, only 1 through 6 are shown, and
                // selecting 6 expands the list rather than choosing 6. With six or fewer
                // quantities, the last option selects normally.
                if (model.compactMode && availableQuantities.size > NUM_QTYS_COLLAPSED_VIEW && message.selectedQuantity == availableQuantities.take(NUM_QTYS_COLLAPSED_VIEW).last()) {
                    // We are in compact view
                    commit(model) {
                        it.copy(compactMode = false)
                    }
                } else {
                    val selectedQuantity = message.selectedQuantity
                    // Persisting the selection and finishing run together as one batched effect.
                    val finalEffects = listOf(
                        effects.updateQuantitySelection(selectedQuantity),
                        effects.finish(selectedQuantity),
                    )

                    Pair(model.copy(selection = Async.Success(selectedQuantity)), batch(finalEffects))
                }
            }
            is Message.RetrievedExistingQuantityFilter -> {
                // A stored selection expires after KEEP_QUANTITY_SELECTION_DURATION unless its quantity is 0
                val existingQuantity = message
                    .value
                    ?.takeIf { quantity ->
                        quantity.data == 0L ||
                            !quantity.updatedAt.plus(KEEP_QUANTITY_SELECTION_DURATION).hasPassedNow()
                    }
                    ?.data

                // The selection becomes a Success even when no stored value survived, holding
                // null, and the cached listings for this event are requested.
                Pair(
                    model.copy(selection = Async.Success(existingQuantity)),
                    effects.getCachedListingsResponse(model.eventId.value),
                )
            }

            is Message.RetrievedListingsAndModes -> {
                val previousSelection = model.selection.successOrNull()

                // Quantities are offered only when the event is on sale, needs no remediation and
                // is not redirected to mobile web; otherwise they stay null.
                val availableQuantities: SortedSet<Long>? = if (message.isAvailableForSale && !message.isRemediationRequired && !message.shouldRedirectToMobileWeb) {
                    // Splits from every listing are merged into one ascending, deduplicated set,
                    // e.g. splits [2, 4] and [4, 1] give {1, 2, 4}.
                    val splits = message.listings.flatMap { (it as Listing).splits }
                    splits
                        .map { it.toLong() }
                        .toSortedSet()
                        .let {
                            val isOnlySplitThatMatchesPreviousSelection = previousSelection != null && it.size == 1 && it.first() == previousSelection
                            // An empty set, or one whose only split is the previous selection, leaves
                            // quantities Uninitialized, so an empty Success never reaches the
                            // view.
                            if (it.isEmpty() || isOnlySplitThatMatchesPreviousSelection) {
                                null
                            } else {
                                it
                            }
                        }
                } else {
                    null
                }

                // A banner is built only when the reply has a banner with non-null text; otherwise
                // the model's banner is set to null.
                val banner = message.eventInfoBanner?.let { banner ->
                    banner.bannerText?.let {
                        EventInfoBannerProps(
                            bannerText = it,
                            bannerLinkText = banner.bannerLink,
                            modalTitle = banner.modalTitle,
                            modalBody = banner.modalBody,
                            modalImageUrl = banner.modalImage,
                        )
                    }
                }

                // No quantities give no effect, and several quantities prompt the user to choose.
                // A single quantity that differs from the previous selection clears the stored
                // selection, e.g. only split {3} with a previous 2.
                val finalEffect: Effect<Message> = when {
                    availableQuantities == null -> none()
                    availableQuantities.size > 1 -> effects.notifySelectionRequired()
                    availableQuantities.size == 1 && availableQuantities.first() != previousSelection -> {
                        // If they have an old selection that matches the only available split, we don't need to nudge them to re-select
                        effects.updateQuantitySelection(null)
                    }
                    else -> none()
                }

                // Null quantities are stored as Uninitialized, which view renders as
                // Props.Disabled.
                commit(model, finalEffect) {
                    it.copy(
                        quantities = availableQuantities?.let { Async.Success(it) } ?: Async.Uninitialized,
                        eventInfoBanner = banner,
                    )
                }
            }

            Message.EventInfoBannerClicked -> {
                commit(model, effects.openEventInfoModal())
            }
        }
    }

    override val view: (Model, Dispatch<Message>) -> Props = { model, dispatch ->
        when (val quantities = model.quantities) {
            Async.Loading,
            Async.Uninitialized,
            -> Props.Disabled

            is Async.Failure -> error("This is not possible")
            is Async.Success<SortedSet<Long>> -> {
                // In compact mode only the six smallest quantities become options, because the set
                // is ascending.
                val quantityRepresentations = requireNotNull(quantities.data)
                    .let {
                        if (model.compactMode) {
                            // Limit the list to NUM_QTYS_COLLAPSED_VIEW (6) options if in compact mode
                            it.take(NUM_QTYS_COLLAPSED_VIEW)
                        } else {
                            it
                        }
                    }
                    .map { quantity ->
                        Props.QuantityOption(
                            value = quantity,
                        )
                    }
                    .toImmutableSet()

                // isCompactMode is true only when compact mode is on and there are more than six
                // quantities, so a short list in compact mode is shown in full.
                Props.Enabled(
                    isCompactMode = model.compactMode && requireNotNull(quantities.data).size > NUM_QTYS_COLLAPSED_VIEW,
                    quantities = quantityRepresentations,
                    onSelectionClicked = { quantity ->
                        dispatch(Message.QuantitySelected(quantity.value))
                    },
                    pricingOption = getDefaultPricingOption(model.event, false),
                    verifiedByGalroTroEnabled = (isVerifiedByGalroTroEnabled as IsVerifiedByGalroTroEnabled.Impl)(model.event),
                    aipViewEnabled = (isAipViewsEnabled as IsAipViewsEnabledLogic.Impl).isFeatureFlagEnabled,
                    eventInfoBanner = model.eventInfoBanner,
                    onEventInfoBannerClicked = {
                        dispatch(Message.EventInfoBannerClicked)
                    },
                )
            }
        }
    }

    public companion object {
        public val KEEP_QUANTITY_SELECTION_DURATION: Duration = 1.hours

        /**
         * Number of options shown while compact mode is on, and the position of the option that
         * expands the list.
         */
        private const val NUM_QTYS_COLLAPSED_VIEW = 6
    }
}
