/*
 * Decides for each event whether the market price treatment applies, and applies it to the loaded
 * model. marketPriceTreatment first checks for the smart-pricing strategy.
 * smartModeMarketPriceTreatment then weighs the sgiq selection, the listing state and the flag.
 * applyMarketPrice re-prices events from that result, and withMarketPrice stores them and batches
 * the effects that push the new pricing and may reload the summary.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.SgiqSelection
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.Loaded
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.PrelistEvent
import com.galrotro.domain.common.model.sales.BulkListing
import com.galrotro.domain.common.model.sales.BulkUserListingStatus
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.presentation.Async

import kotlinx.collections.immutable.persistentListOf

import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

/**
 * Apply the market price to the new-listing flow. This re-prices all non-manual events that have an available market price to use.
 * The result is the same set of events also using the market price as their baseline.
 *
 * @param events the events to reprice
 * @param flag the Market Price treatment flag
 * @param selection the current sgiq selection
 */
internal fun applyMarketPrice(events: List<PrelistEvent>, flag: MarketPriceFlag, listing: BulkListing?, selection: SgiqSelection): List<PrelistEvent> = events.map { event ->
    when (val treatment = marketPriceTreatment(event, flag, listing, selection)) {
        is MarketPriceTreatment.NewListing -> {
            // Only NewListing re-prices. A missing market price, or one equal to the current
            // price, keeps the event; for example, price 100 with market price 100 is unchanged.
            val updated = treatment.sgiqPricing.marketPrice
            if (updated != null && event.pricing.price != updated) {
                // Initial listing events are never re-priced. Pricing and summary events get their
                // pricing copied with an empty persistent list and the market price, so price 120
                // with market price 100 becomes 100.
                when (event) {
                    is PrelistEvent.ForListing.Initial -> event
                    is PrelistEvent.ForPricing -> {
                        return@map event.copy(
                            pricing = event.pricing.copy(persistentListOf(), updated),
                        )
                    }

                    is PrelistEvent.ForSummary -> {
                        return@map event.copy(
                            pricing = event.pricing.copy(persistentListOf(), updated),
                        )
                    }
                }
            } else {
                event
            }
        }

        MarketPriceTreatment.Off,
        MarketPriceTreatment.Pending,
        is MarketPriceTreatment.LiveListing,
        is MarketPriceTreatment.Treatment,
        -> event
    }
}

/**
 * True only when the event carries an sgiq selection and, checked against that same selection,
 * resolves to NewListing. It is false when there is no sgiq pricing or selection.
 */
internal fun Loaded.isAtMarketPrice(event: PrelistEvent): Boolean = event.pricing.sgiqPricing?.selection?.let {
    marketPriceTreatment(event, marketPriceFlag, listing, it) is MarketPriceTreatment.NewListing
} ?: false

internal fun marketPriceTreatment(event: PrelistEvent, flag: MarketPriceFlag, listing: BulkListing?, selection: SgiqSelection): MarketPriceTreatment {
    val pricingStrategyType = event.pricing.pricingStrategyType
    // Any strategy other than smart pricing turns the treatment off before the flag is consulted.
    if (pricingStrategyType != PricingStrategyType.SMART_PRICING) return MarketPriceTreatment.Off
    return smartModeMarketPriceTreatment(event, flag, listing, selection)
}

internal fun smartModeMarketPriceTreatment(event: PrelistEvent, flag: MarketPriceFlag, listing: BulkListing?, selection: SgiqSelection): MarketPriceTreatment {
    // Events without sgiq pricing have no market price to use, so the treatment is off.
    val pricing = event.pricing.sgiqPricing ?: return MarketPriceTreatment.Off
    if (pricing.selection != selection) {
        // A differing selection is Pending only when the flag was read as a treatment. With any
        // other flag, including NotRead and Reading, it is Off.
        return if (flag == MarketPriceFlag.Read(true)) MarketPriceTreatment.Pending else MarketPriceTreatment.Off
    }
    val treatment =
        if (listing?.pricingStrategy?.pricingStrategyType == PricingStrategyType.SMART_PRICING &&
            listing?.status == BulkUserListingStatus.ACTIVE
        ) {
            // Active smart-pricing listing: use current smart price
            MarketPriceTreatment.LiveListing(pricing, event.pricing.currentSmartPrice.value ?: return MarketPriceTreatment.Off)
        } else {
            // New listing: use market price
            MarketPriceTreatment.NewListing(pricing)
        }
    // The flag is checked last, so an unread or reading flag yields Pending even when the
    // treatment is known, and Read(false) yields Off.
    return when (flag) {
        MarketPriceFlag.NotRead,
        MarketPriceFlag.Reading,
        -> MarketPriceTreatment.Pending

        is MarketPriceFlag.Read -> if (flag.isTreatment) treatment else MarketPriceTreatment.Off
    }
}

internal fun Loaded.withMarketPrice(effects: BulkTicketSaleEffects, listingMayBeChanging: Boolean): Pair<Loaded, Effect<BulkTicketSaleMessage>> {
    val displayCurrency = preferences.selections.displayCurrency
    val prelistEvents = applyMarketPrice(
        events = this.prelistEvents,
        flag = marketPriceFlag,
        listing = listing,
        selection = preferences.selections.sgiqSelection,
    )
    // List equality compares elements, so when no event was re-priced and the listing is not
    // expected to change, the model is returned unchanged with no effect.
    if (prelistEvents == this.prelistEvents && !listingMayBeChanging) {
        return this to none()
    }

    // A summary that was ever requested is reset to Loading and reloaded with the new prices. An
    // uninitialized one stays as it is, and no summary effect runs.
    val summaryLoading = summaryAsync !is Async.Uninitialized
    val updated = copy(
        prelistEvents = prelistEvents,
        summaryAsync = if (summaryLoading) Async.Loading else summaryAsync,
    )

    val baseUpdateFx = effects.updatePrelistPricing(
        quantity = preferences.selections.quantity,
        selectedPayoutMethodTypeId = preferences.selections.payoutMethodType?.id,
        prelistEvents = prelistEvents,
        selectedCurrencyCode = displayCurrency,
        listing = listing,
    )

    val summaryFx = if (summaryLoading) {
        effects.loadSummary(
            quantity = preferences.selections.quantity,
            selectedPayoutMethodTypeId = preferences.selections.payoutMethodType?.id,
            prelistEvents = prelistEvents,
            selectedCurrencyCode = displayCurrency,
            listing = listing,
        )
    } else {
        none()
    }

    return updated to batch(baseUpdateFx, summaryFx)
}
