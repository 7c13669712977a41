package com.galrotro.android.browse.data.mapper

import com.galrotro.android.browse.data.api.bff.BffAction
import com.galrotro.android.browse.data.api.bff.BffBadge
import com.galrotro.android.browse.data.api.bff.BffCardAnalytics
import com.galrotro.android.browse.data.api.bff.BffColorVariant
import com.galrotro.android.browse.data.api.bff.BffCurrencyElement
import com.galrotro.android.browse.data.api.bff.BffDateElement
import com.galrotro.android.browse.data.api.bff.BffDestinationUnknown
import com.galrotro.android.browse.data.api.bff.BffEventDestination
import com.galrotro.android.browse.data.api.bff.BffExperiment
import com.galrotro.android.browse.data.api.bff.BffFormattedTextElement
import com.galrotro.android.browse.data.api.bff.BffFormattedTextElementUnknown
import com.galrotro.android.browse.data.api.bff.BffImage
import com.galrotro.android.browse.data.api.bff.BffImageSource
import com.galrotro.android.browse.data.api.bff.BffImageSourceUnknown
import com.galrotro.android.browse.data.api.bff.BffImageVariant
import com.galrotro.android.browse.data.api.bff.BffListDestination
import com.galrotro.android.browse.data.api.bff.BffListOption
import com.galrotro.android.browse.data.api.bff.BffMatchupImageVariant
import com.galrotro.android.browse.data.api.bff.BffNextPageUrl
import com.galrotro.android.browse.data.api.bff.BffPerformerDestination
import com.galrotro.android.browse.data.api.bff.BffResizingOption
import com.galrotro.android.browse.data.api.bff.BffSectionAnalytics
import com.galrotro.android.browse.data.api.bff.BffTextElement
import com.galrotro.android.browse.data.api.bff.BffTrackTarget
import com.galrotro.android.browse.data.api.bff.BffUrlDestination
import com.galrotro.android.browse.data.api.bff.BffVenueDestination
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.browse.Badge
import com.galrotro.domain.common.model.browse.CardAnalytics
import com.galrotro.domain.common.model.browse.Destination
import com.galrotro.domain.common.model.browse.FormattedTextElement
import com.galrotro.domain.common.model.browse.ImageSource
import com.galrotro.domain.common.model.browse.ListArgument
import com.galrotro.domain.common.model.browse.NextPage
import com.galrotro.domain.common.model.browse.ResizingOption
import com.galrotro.domain.common.model.browse.SectionAnalytics
import com.galrotro.domain.common.model.browse.TrackTarget
import com.galrotro.domain.common.model.browse.isPersonalizedListTag
import com.galrotro.domain.common.model.meta.MetaExperiment
import java.math.BigDecimal

/**
 * Exhaustive switch over [BffImage.supportedResizing]. Promotes new enum members to a compile
 * error so future variants aren't silently dropped.
 */
internal fun BffImage.toDomain(): ImageSource.Image = ImageSource.Image(
    url = url,
    supportedResizing = supportedResizing.map { option ->
        when (option) {
            BffResizingOption.SQUARE -> ResizingOption.SQUARE
            BffResizingOption.RECTANGULAR -> ResizingOption.RECTANGULAR
            BffResizingOption.UNKNOWN -> ResizingOption.UNKNOWN
        }
    },
)

/**
 * Maps a BFF badge, converting each content element with [BffFormattedTextElement.toDomain].
 */
internal fun BffBadge.toDomain(): Badge = Badge(
    content.map { it.toDomain() },
    backgroundColor,
    foregroundColor,
)

/**
 * Maps BFF formatted-text elements to the domain content tree.
 * [BffFormattedTextElementUnknown] maps to [FormattedTextElement.Unknown].
 */
internal fun BffFormattedTextElement.toDomain(): FormattedTextElement = when (this) {
    is BffTextElement -> FormattedTextElement.Text(text = text)
    is BffDateElement -> FormattedTextElement.Date(datetime = datetime, format = format)
    is BffCurrencyElement -> FormattedTextElement.Currency(
        amountCents = amount,
        amountExcludingFeesCents = amountExcludingFees,
        currency = currency,
    )

    // Matched as an object, without `is`. There is no `else`, so a new BffFormattedTextElement
    // subtype breaks compilation instead of being dropped silently.
    BffFormattedTextElementUnknown -> FormattedTextElement.Unknown
}

/**
 * Maps a tracking target; only `event` and `performer` targets with numeric ids are supported,
 * anything else yields null.
 */
internal fun BffTrackTarget.toDomain(): TrackTarget? = when (type) {
    "event" -> id.toLongOrNull()?.let { TrackTarget.Event(EventId.fromLegacy(it)) }
    "performer" -> id.toLongOrNull()?.let { TrackTarget.Performer(it) }
    else -> null
}

/**
 * Arguments are positional and follow MetaExperiment's parameter order; keep them aligned if
 * either side changes.
 */
internal fun BffExperiment.toDomain(): MetaExperiment = MetaExperiment(name, bucket, shouldParticipate)

/**
 * Maps the BFF section analytics payload to the domain representation.
 */
internal fun BffSectionAnalytics.toDomain(): SectionAnalytics = SectionAnalytics(
    listKey = listKey,
    listStyleType = listStyleType,
    listTitle = listTitle,
    modelName = modelName,
    modelVersion = modelVersion,
)

/**
 * Maps the per-card analytics payload to the domain representation. The `type` field is passed
 * through as a raw value; `lowestPrice` is `Double?` on the wire and re-wrapped as `BigDecimal?`
 * here.
 */
internal fun BffCardAnalytics.toDomain(): CardAnalytics = CardAnalytics(
    type = type,
    itemStyleType = itemStyleType,
    eventId = eventId,
    performerId = performerId,
    lowestPrice = lowestPrice?.toReportedPrice(),
    score = score,
    modelName = modelName,
    modelVersion = modelVersion,
)

/**
 * Maps the next-page payload onto the domain type. [path] + [BffNextPageUrl.arguments] are
 * forwarded verbatim.
 */
internal fun BffNextPageUrl.toDomain(): NextPage = NextPage(
    path = path,
    arguments = arguments.map {
        // One ListArgument per source entry, in iteration order.
        ListArgument(
            key = it.key,
            value = it.value,
        )
    },
)

/**
 * Resolve a BFF action's destination into a domain destination. Non-numeric performer and venue
 * ids resolve to [Destination.Unknown].
 *
 * For [BffListDestination], `requiresLogin` is true when the destination's allowed options contain
 * [BffListOption.LOGIN_REQUIRED], or when its arguments carry a `tag` that is a personalized list
 * tag.
 */
internal fun BffAction.toDestination(): Destination {
    // Binding to a local gives a stable value, so each `is` branch can smart-cast it even where
    // the `destination` property itself could not be smart-cast.
    return when (val destination = this.destination) {
        is BffEventDestination -> Destination.Event(id = EventId.fromString(destination.id))
        is BffPerformerDestination -> {
            // toLongOrNull returns null for non-numeric or out-of-Long-range ids, so a malformed
            // id becomes Unknown instead of throwing.
            destination.id.toLongOrNull()?.let { Destination.Performer(id = it) }
                ?: Destination.Unknown
        }
        is BffVenueDestination -> {
            // Same rule as performers: a venue id that doesn't parse as Long yields Unknown.
            destination.id.toLongOrNull()?.let { Destination.Venue(id = it) }
                ?: Destination.Unknown
        }
        is BffUrlDestination -> Destination.Url(url = destination.url)
        is BffListDestination -> {
            // Read once; the same list feeds both the login check and the mapped arguments.
            val arguments = destination.arguments
            // Either signal alone sets the flag. The tag check runs only when LOGIN_REQUIRED is
            // absent, and only arguments keyed exactly `tag` count. With neither signal,
            // requiresLogin is false.
            val requiresLogin = BffListOption.LOGIN_REQUIRED in destination.allowedOptions ||
                arguments.any { it.key == "tag" && isPersonalizedListTag(it.value) }
            Destination.BrowseList(
                id = destination.id,
                name = destination.name,
                arguments = arguments.map {
                    // Copied one-to-one in source iteration order; nothing is filtered or renamed,
                    // including `tag`.
                    ListArgument(
                        key = it.key,
                        value = it.value,
                    )
                },
                requiresLogin = requiresLogin,
            )
        }
        // Object case; with no `else`, an added destination subtype fails to compile here.
        BffDestinationUnknown -> Destination.Unknown
    }
}

/**
 * Exhaustive switch over [BffImageSource]. Promotes new variants to a compile error so the mapper
 * boundary doesn't silently drop branch-specific payload fields. Image, color and matchup branches
 * carry their `altText`; the unknown branch maps to [ImageSource.Unknown].
 */
internal fun BffImageSource.toDomain(): ImageSource = when (this) {
    is BffImageVariant -> image.toDomain().copy(altText = altText)

    is BffColorVariant -> ImageSource.Color(
        value = value,
        foregroundImage = foregroundImage?.toDomain(),
        altText = altText,
    )

    is BffMatchupImageVariant -> ImageSource.Matchup(
        url = matchupImageUrl,
        smallUrl = smallMatchupImageUrl,
        altText = altText,
    )

    BffImageSourceUnknown -> ImageSource.Unknown
}

/**
 * Type-wrapper convenience: BFF emits price as `Double?`; domain keeps it as `BigDecimal?`.
 * Collapses negative scale so `100.0` lands as `BigDecimal("100")` instead of `1E+2`.
 */
internal fun Double.toReportedPrice(): BigDecimal = BigDecimal.valueOf(this).stripTrailingZeros()
    .let { if (it.scale() < 0) it.setScale(0) else it }
