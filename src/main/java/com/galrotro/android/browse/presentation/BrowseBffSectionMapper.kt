package com.galrotro.android.browse.presentation

import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.browse.BrowseFeedSection
import com.galrotro.domain.common.model.browse.FeedCard
import com.galrotro.domain.common.model.browse.FormattedTextElement
import com.galrotro.domain.common.model.browse.TrackTarget
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.domain.common.model.pricing.PricingOptionEntity
import com.galrotro.pricing.core.logic.GetDisplayPriceLogic

import kotlinx.collections.immutable.toImmutableList

/**
 * Has no default pricing option. It is shared by every price and badge conversion in this file.
 */
private val BFF_CARD_PRICING =
  object : PricingOptionEntity {
    override val pricingOptionDefault: PricingOption? = null
  }

/**
 * The section id is passed to every item. title wins even when empty, so a card with an empty
 * title is dropped even if shortTitle is set.
 */
internal fun BrowseFeedSection.Bff.HorizontalBar.toBrowseCategoryItems(): List<BrowseCategoryItem> =
  items
    .map { card -> BrowseCategoryItem(card.id, id, card.title ?: card.shortTitle ?: "", card.background) }
    .filter { it.name.isNotEmpty() }

/**
 * Maps a domain [FeedCard] into a [BrowseEventItem] for presentation state.
 * Tracking state comes from the followed event/performer sets when the card has a track target.
 */
@Suppress("CyclomaticComplexMethod")
internal fun FeedCard.toBrowseEventItem(
  sectionId: String,
  trackedEvents: Set<Long>,
  trackedPerformers: Set<Long>,
  priceHelper: PriceDisplayHelper,
  getDisplayPriceLogic: GetDisplayPriceLogic,
): BrowseEventItem {
  // Only a null title falls back to shortTitle; an empty one is kept.
  val itemTitle = title ?: shortTitle ?: ""
  val composedSubtitle = subtitle.withPricesComposed(priceHelper, getDisplayPriceLogic).toImmutableList()
  // The badge and the promotion badge use the same shared pricing entity as subtitle prices.
  val itemBadge = badge?.toBrowseBadge(priceHelper, getDisplayPriceLogic, BFF_CARD_PRICING)
  val itemPromotionBadge =
    promotionBadge
      ?.toBrowseBadge(priceHelper, getDisplayPriceLogic, BFF_CARD_PRICING)
  // The local copy lets the when below smart-cast to each TrackTarget subtype.
  val trackTarget = trackTarget
  return BrowseEventItem(
    itemId = id,
    sectionId = sectionId,
    destination = destination,
    title = itemTitle,
    shortTitle = shortTitle,
    subtitle = composedSubtitle,
    background = background,
    badge = itemBadge,
    promotionBadge = itemPromotionBadge,
    trackTarget = trackTarget,
    isTracking =
      when (trackTarget) {
        is TrackTarget.Event -> trackTarget.id.toLegacyEventIdOrDefault() in trackedEvents
        is TrackTarget.Performer -> trackTarget.id in trackedPerformers
        null -> isTracking // no track target: use the card's own tracking flag
      },
    // BFF cards carry no event page url to share.
    url = null,
  )
}

/**
 * When [FormattedTextElement.Currency] elements are present they are replaced by formatted price text
 * ([FormattedTextElement.Text]); prices that cannot be formatted are dropped, as are leading text
 * elements without letters or digits. Other [FormattedTextElement] types (date, text, unknown) pass through.
 */
internal fun List<FormattedTextElement>.withPricesComposed(
  priceDisplayHelper: PriceDisplayHelper,
  getDisplayPriceLogic: GetDisplayPriceLogic,
): List<FormattedTextElement> {
  // Early exit if no currency elements present
  if (none { it is FormattedTextElement.Currency }) return this

  // Example: [unformattable Currency, Text(" · "), Text("Sat")] maps to [Text(" · "),
  // Text("Sat")], then the leading separator is dropped, leaving [Text("Sat")].
  val mapped = ArrayList<FormattedTextElement>()
  for (element in this) {
    // Listing every subtype keeps this when exhaustive, so a new FormattedTextElement subtype must
    // be handled here.
    when (element) {
      is FormattedTextElement.Currency -> {
        val displayPrice = getDisplayPriceLogic.getDisplayPrice(element, BFF_CARD_PRICING)
        val formatted =
          priceDisplayHelper.formattedPriceOrNull(
            displayPrice,
            CurrencyCode.fromCode(element.currency),
          )
        // A price that cannot be formatted is omitted rather than shown raw.
        if (formatted != null) {
          mapped.add(FormattedTextElement.Text(formatted))
        }
      }
      is FormattedTextElement.Text,
      is FormattedTextElement.Date,
      FormattedTextElement.Unknown,
      -> mapped.add(element)
    }
  }

  // Drop leading text entries that contain no letters or digits
  return mapped.dropWhile { e ->
    e is FormattedTextElement.Text && e.text.none { ch -> ch.isLetterOrDigit() }
  }
}
