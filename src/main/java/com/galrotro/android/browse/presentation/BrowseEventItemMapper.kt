/*
 * Converts a feed event into a display item: it builds a subtitle from the event's local date and
 * its venue city and state, picks a matchup image sized for the card surface, and renders the
 * badge and promotion badge through Badge.toBrowseBadge. Badge rendering turns each currency
 * segment into a formatted display price using the two pricing collaborators and the browse
 * pricing defaults. If any segment fails to render, the whole badge is dropped.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.browse.Badge
import com.galrotro.domain.common.model.browse.Destination
import com.galrotro.domain.common.model.browse.FeedEvent
import com.galrotro.domain.common.model.browse.FormattedTextElement
import com.galrotro.domain.common.model.browse.ImageSource
import com.galrotro.domain.common.model.browse.TrackTarget
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.event.PricingOptionDefaults
import com.galrotro.domain.common.model.pricing.PricingOptionEntity
import com.galrotro.pricing.core.logic.GetDisplayPriceLogic
import kotlinx.collections.immutable.toImmutableList

/**
 * Maps a [Badge] to a [BrowseBadge], formatting currency segments as display
 * prices. Returns null when any segment can't render or the text is empty.
 */
internal fun Badge.toBrowseBadge(
  pricingOptionEntityIntegrationHelper: PriceDisplayHelper,
  getDisplayPriceLogic: GetDisplayPriceLogic,
  priceDisplayEntity: PricingOptionEntity,
): BrowseBadge? {
  // Segments are joined in order with no separator, so any spacing must come from Text segments;
  // for example, Text "From " followed by a currency segment formatted as "$25" gives "From $25".
  val parts = mutableListOf<String>()
  for (segment in content) {
    when (segment) {
      is FormattedTextElement.Text -> parts.add(segment.text)
      is FormattedTextElement.Currency -> {
        // A null formatted price leaves the whole function through the elvis return, so a badge
        // never shows with its price missing.
        parts.add(
          pricingOptionEntityIntegrationHelper.formattedPriceOrNull(
            getDisplayPriceLogic.getDisplayPrice(segment, priceDisplayEntity),
            CurrencyCode.fromCode(segment.currency),
          ) ?: return null,
        )
      }
      is FormattedTextElement.Date -> return null
      // Date and Unknown segments can't be rendered here, so either one drops the whole badge
      // rather than showing partial text.
      FormattedTextElement.Unknown -> return null
    }
  }
  val text = parts.joinToString("")
  // Also catches a badge with no segments, or with only empty text segments.
  if (text.isEmpty()) return null
  return BrowseBadge(
    text = text,
    backgroundColor = backgroundColor,
    foregroundColor = foregroundColor,
  )
}

/**
 * Maps a [FeedEvent] to a [BrowseEventItem] for the section [sectionId].
 * [surface] selects the matchup image variant and size.
 */
internal fun FeedEvent.toBrowseEventItem(
  sectionId: String,
  trackedEventIds: Set<EventId>,
  pricingOptionEntityIntegrationHelper: PriceDisplayHelper,
  getDisplayPriceLogic: GetDisplayPriceLogic,
  surface: BrowseCardSurface,
): BrowseEventItem? {
  // The legacy id is converted once and reused for the item id, the destination, the track target
  // and the tracking lookup.
  val eventId = EventId.fromLegacy(event.id)
  // Browse pricing defaults are derived from the event once and shared by both badges.
  val eventPricingEntity = PricingOptionDefaults.onBrowse(event)
  // Subtitle: "<relative day> · <start time>", then "<city>, <state>".
  val dateLocal = event.dateLocal
  // Missing parts are skipped: city "Austin" with a null state gives "Austin", and when both are
  // null the empty string becomes null, so no venue part is passed.
  val cityState = arrayOf(event.venue?.city, event.venue?.state).filterNotNull().joinToString(", ").ifEmpty { null }
  // Without a local date this is null, and subtitleOf receives null for the date part.
  val datePart = dateLocal?.let {
    SubtitlePart(
      listOf(
        asDateElement("browse:relative_day", it),
        FormattedTextElement.Text(" \u00b7 "),
        asDateElement("browse:start_time", it),
      ),
      " \u00b7 ",
    )
  }
  // The event's shortTitle, when present, takes precedence as the title, while the item's own
  // shortTitle stays null; an empty event url becomes null.
  return BrowseEventItem(
    itemId = eventId.value,
    sectionId = sectionId,
    destination = Destination.Event(id = eventId),
    title = event.shortTitle ?: event.title,
    shortTitle = null,
    subtitle = subtitleOf(datePart, cityState?.asPart()).toImmutableList(),
    // Matchup image sized for the card surface; null when none is available.
    background = event.getMatchupImage(surface.matchupVariation, surface.imageWidth, surface.imageHeight)
      ?.let { ImageSource.Image.verbatim(it) },
    badge = badge?.toBrowseBadge(pricingOptionEntityIntegrationHelper, getDisplayPriceLogic, eventPricingEntity),
    promotionBadge = promotionBadge?.toBrowseBadge(pricingOptionEntityIntegrationHelper, getDisplayPriceLogic, eventPricingEntity),
    trackTarget = TrackTarget.Event(id = eventId),
    isTracking = eventId in trackedEventIds,
    url = event.url.ifEmpty { null },
  )
}
