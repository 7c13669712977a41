/*
 * Turns Interactive Discovery API lists into the domain BrowseFeed that the browse screen renders.
 * toBrowseFeed walks the root list's children and makes one section per nested list, picking the
 * section shape from the style type and, for general styles, from the kinds of children present.
 * Each top-level prompt becomes a prompt card. When that pass yields nothing, a single section is
 * built from the root's own direct children instead. Nested sections share header fields through a
 * FeedSectionBase, which the toEventList, toPerformerList, toCategoryList and toTrendingItems
 * helpers copy before filling in their items. Category and chip entries get navigation paths from
 * buildNavigationPath.
 */
package com.galrotro.android.browse.data.mapper

import com.galrotro.api.model.discovery.DiscoveryDisplayInfo
import com.galrotro.api.model.discovery.DiscoveryList
import com.galrotro.api.model.discovery.DiscoveryListOption
import com.galrotro.api.model.discovery.ListResourceArguments
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer
import com.galrotro.api.model.discovery.content.DiscoveryContentMetaList
import com.galrotro.api.model.discovery.content.DiscoveryContentPerformer
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType
import com.galrotro.api.model.discovery.content.DiscoveryContentTrendingItem
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.browse.Badge
import com.galrotro.domain.common.model.browse.BrowseFeed
import com.galrotro.domain.common.model.browse.BrowseFeedSection
import com.galrotro.domain.common.model.browse.BrowseFeedSection.Legacy.CategoryList
import com.galrotro.domain.common.model.browse.BrowseFeedSection.Legacy.EventList
import com.galrotro.domain.common.model.browse.BrowseFeedSection.Legacy.FeaturedHighlights
import com.galrotro.domain.common.model.browse.BrowseFeedSection.Legacy.FilterChipBar
import com.galrotro.domain.common.model.browse.BrowseFeedSection.Legacy.PerformerList
import com.galrotro.domain.common.model.browse.BrowseFeedSection.Legacy.PromptCard
import com.galrotro.domain.common.model.browse.BrowseFeedSection.Legacy.TrendingItems
import com.galrotro.domain.common.model.browse.BrowseListOption
import com.galrotro.domain.common.model.browse.FeaturedCard
import com.galrotro.domain.common.model.browse.FeedCategory
import com.galrotro.domain.common.model.browse.FeedEvent
import com.galrotro.domain.common.model.browse.FeedPerformer
import com.galrotro.domain.common.model.browse.FeedTrendingItem
import com.galrotro.domain.common.model.browse.FormattedTextElement
import com.galrotro.domain.common.model.browse.ImageSource
import com.galrotro.domain.common.model.browse.PaginationMeta
import com.galrotro.domain.common.model.browse.RootListTracking
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.prompt.PromptActionType
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Build a navigation path from a resource path and its ListResourceArguments.
 * e.g. "discovery_interactive_list" + arguments { "categories" → "rock" }
 *   → "discovery_interactive_list?categories=rock"
 *
 * Values are URL-encoded.
 */
internal fun buildNavigationPath(
    resourcePath: String?,
    arguments: ListResourceArguments?,
): String? {
    // A missing resource path gives no navigation at all, even when arguments are present.
    if (resourcePath == null) return null
    val args = arguments?.arguments
    // With no argument map, or an empty one, the bare resource path is returned with no "?".
    if (args.isNullOrEmpty()) return resourcePath

    // Each key is repeated once per value, so { "categories" → ["rock", "jazz"] } gives
    // "categories=rock" and "categories=jazz". Only values are form-encoded (a space becomes "+");
    // keys are inserted as they are.
    val queryParts = args.flatMap { (key, values) ->
        values.map { value -> "$key=${URLEncoder.encode(value, StandardCharsets.UTF_8.name())}" }
    }
    val query = queryParts.joinToString("&")
    // The query can still be empty when every key maps to an empty value list. In that case the
    // path is returned without a trailing "?".
    return if (query.isNotEmpty()) "$resourcePath?$query" else resourcePath
}

/**
 * Convert a [DiscoveryContentList] (from the Interactive Discovery API) into a [BrowseFeed].
 *
 * Returns null if the list has no data.
 * Uses data.content (list children with styleType) to determine section layout.
 */
internal fun DiscoveryContentList.toBrowseFeed(): BrowseFeed? {
    // A list without data yields no feed at all, rather than an empty one.
    val listData = data ?: return null

    // Only nested lists and prompts become sections here. Other direct children, and nested lists
    // whose mapping returns null, are dropped in this pass.
    val sections = listData.content?.mapNotNull { child ->
        when (child) {
            is DiscoveryContentList -> child.toBrowseFeedSection()
            is DiscoveryContentPrompt -> child.toBrowseFeedSection()
            else -> null
        }
    } ?: emptyList()

    // If no typed sections found but we have direct data.content items, create appropriate section
    val finalSections = sections.ifEmpty {
        // Fallback for a root that holds items directly. Each child kind is collected separately
        // so the checks below can test which kinds are present.
        val listChips = listData.content?.filterIsInstance<DiscoveryContentListPointer>() ?: emptyList()
        val directTrending = listData.content?.filterIsInstance<DiscoveryContentTrendingItem>() ?: emptyList()
        val directEvents = listData.content?.filterIsInstance<DiscoveryContentEvent>() ?: emptyList()
        val directPerformers = listData.content?.filterIsInstance<DiscoveryContentPerformer>() ?: emptyList()
        // Labels may be null here; the sections below then get an empty title.
        val fallbackLabels = listData.displayInfo.toSectionLabels()
        val pagination = meta?.toPaginationMeta()

        // The first matching branch wins, so a root with mixed children yields a single section.
        // Chips come first, then trending items, then events, then performers; a root holding
        // events and performers shows only events.
        when {
            // Direct pointers become chips only when the root itself is styled as a horizontal
            // bar. Otherwise they are ignored and the later branches are tried.
            listChips.isNotEmpty() &&
                this.styleType == DiscoveryContentStyleType.LIST_HORIZONTAL_BAR -> {
                // Direct chip children without inner BAR list wrapper
                listOf<BrowseFeedSection>(
                    FilterChipBar(
                        id = id,
                        rank = 0L,
                        styleType = _styleType,
                        listKey = listKey,
                        title = fallbackLabels?.title ?: "",
                        shortTitle = fallbackLabels?.shortTitle,
                        navigationUrl = null,
                        totalResults = meta?.total ?: 0L,
                        currentPage = pagination?.page,
                        perPage = pagination?.perPage,
                        versionId = listData.versionId ?: 0L,
                        experiments = meta?.experiments ?: emptyList(),
                        chips = listChips.toChips(),
                        pageUrl = listData.url,
                    ),
                )
            }
            // Root-level sections use rank 0. This trending section carries no page or per-page
            // values, unlike the chip and performer sections.
            directTrending.isNotEmpty() -> listOf<BrowseFeedSection>(
                TrendingItems(
                    id = id,
                    rank = 0L,
                    styleType = _styleType,
                    listKey = listKey,
                    title = fallbackLabels?.title ?: "",
                    shortTitle = fallbackLabels?.shortTitle,
                    navigationUrl = null,
                    totalResults = meta?.total ?: 0L,
                    versionId = listData.versionId ?: 0L,
                    experiments = meta?.experiments ?: emptyList(),
                    items = directTrending.mapNotNull { it.toFeedTrendingItem() },
                ),
            )
            // Events without data are skipped. The price overlay stays off for this root-level
            // fallback.
            directEvents.isNotEmpty() -> listOf<BrowseFeedSection>(
                EventList(
                    id = id,
                    rank = 0L,
                    styleType = _styleType,
                    listKey = listKey,
                    title = fallbackLabels?.title ?: "",
                    shortTitle = fallbackLabels?.shortTitle,
                    navigationUrl = null,
                    totalResults = meta?.total ?: 0L,
                    versionId = listData.versionId ?: 0L,
                    experiments = meta?.experiments ?: emptyList(),
                    events = directEvents.mapNotNull { e -> e.data?.let { e.toFeedEvent(it) } },
                    showPriceOverlay = false,
                ),
            )
            // Performers are all kept and their data is passed through unchanged, with no null
            // filtering.
            directPerformers.isNotEmpty() -> listOf<BrowseFeedSection>(
                PerformerList(
                    id = id,
                    rank = 0L,
                    styleType = _styleType,
                    listKey = listKey,
                    title = fallbackLabels?.title ?: "",
                    shortTitle = fallbackLabels?.shortTitle,
                    navigationUrl = null,
                    totalResults = meta?.total ?: 0L,
                    currentPage = pagination?.page,
                    perPage = pagination?.perPage,
                    versionId = listData.versionId ?: 0L,
                    experiments = meta?.experiments ?: emptyList(),
                    performers = directPerformers.map {
                        // Positional arguments: data, tracking flag, rank, parent rank, style
                        // type.
                        FeedPerformer(it.data, it.isTracking, it.rank, it.parentRank, it._styleType)
                    },
                ),
            )
            else -> emptyList<BrowseFeedSection>()
        }
    }

    // Pagination is derived again from meta here, so the feed's meta matches what the sections
    // received.
    return BrowseFeed(
        sections = finalSections,
        isGroup = listData.isGroup,
        title = listData.displayInfo?.name,
        meta = meta?.toPaginationMeta(),
        navigationUrl = listData.groupUrl ?: listData.url,
        requiresLogin = listData.allowedOptions?.contains(DiscoveryListOption.LOGIN_REQUIRED) ?: false,
        allowedOptions = (
            listData.allowedOptions.orEmpty() +
                (listData.content?.filterIsInstance<DiscoveryContentList>()
                    ?.flatMap { it.data?.allowedOptions.orEmpty() }
                    .orEmpty())
            ).mapNotNull { option ->
            when (option) {
                // The when covers every option without an else, so adding an option to
                // DiscoveryListOption forces a decision here.
                DiscoveryListOption.FILTER_DATE_TIME -> BrowseListOption.DATE_TIME
                DiscoveryListOption.FILTER_LOCATION -> BrowseListOption.LOCATION
                // Mapping to null drops this option from the set; it is reported through
                // requiresLogin instead.
                DiscoveryListOption.LOGIN_REQUIRED -> null // handled by requiresSession
            }
        }.toSet(),
        rootTracking = sections.firstOrNull()?.let {
            // Built only when the first pass produced at least one section, because it reads
            // sections rather than finalSections. A feed filled only by the fallback therefore
            // gets null root tracking.
            RootListTracking(
                id = id,
                listKey = listKey,
                styleType = _styleType,
                versionId = listData.versionId ?: 0L,
                totalResults = meta?.total ?: 0L,
                experiments = meta?.experiments ?: emptyList(),
            )
        },
    )
}

/**
 * Map a nested [DiscoveryContentList] child to a typed [BrowseFeedSection].
 *
 * Handles LIST_HORIZONTAL_BAR and LIST_POINTER_NORMAL sections plus
 * LIST_HORIZONTAL/VERTICAL/TALL shapes, which are resolved by inspecting child types.
 * Returns null when the child has no data, has no labels (except for LIST_HORIZONTAL_BAR),
 * or uses an item-level style.
 */
@Suppress("LongMethod")
private fun DiscoveryContentList.toBrowseFeedSection(): BrowseFeedSection? {
    // A nested list without data produces no section.
    val data = data ?: return null
    // A horizontal bar may lack labels and falls back to an empty title. Any other style with no
    // usable name or short name is dropped from the feed.
    val labels = data.displayInfo.toSectionLabels() ?: when (styleType) {
        DiscoveryContentStyleType.LIST_HORIZONTAL_BAR -> SectionLabels(
            title = "",
            shortTitle = null,
        )
        else -> return null
    }
    val pagination = meta?.toPaginationMeta()

    // Header fields shared by every section kind below. The navigation URL prefers the group URL
    // over the list URL.
    val base = FeedSectionBase(
        id = id,
        rank = _rank,
        styleType = _styleType,
        listKey = listKey,
        title = labels.title,
        shortTitle = labels.shortTitle,
        navigationUrl = data.groupUrl ?: data.url,
        totalResults = meta?.total ?: 0L,
        currentPage = pagination?.page,
        perPage = pagination?.perPage,
        versionId = data.versionId ?: 0L,
        experiments = meta?.experiments ?: emptyList(),
    )

    // The when has no else branch, so each style type must be placed here explicitly.
    return when (styleType) {
        // Without a specific list style, the section shape is inferred from the children
        null, DiscoveryContentStyleType.NORMAL -> when {
            // With no explicit list style, pointers take precedence: a list holding both pointers
            // and performers becomes a category list.
            data.content?.any { it is DiscoveryContentListPointer } == true ->
                toCategoryList(base, data)
            // Plain lists are built with the price overlay off.
            data.isPerformerOnly() -> toPerformerList(base, data)
            else -> toEventList(base, data, includeCategoryTrackingLocation = false)
        }
        // Chips come only from pointer children; other child kinds in a bar are ignored.
        DiscoveryContentStyleType.LIST_HORIZONTAL_BAR ->
            FilterChipBar(
                id = base.id,
                rank = base.rank,
                styleType = base.styleType,
                listKey = base.listKey,
                title = base.title,
                shortTitle = base.shortTitle,
                navigationUrl = base.navigationUrl,
                totalResults = base.totalResults,
                currentPage = base.currentPage,
                perPage = base.perPage,
                versionId = base.versionId,
                experiments = base.experiments,
                chips = data.chipPointers().toChips(),
                pageUrl = data.url,
            )
        // Always a category list; non-pointer children produce no categories.
        DiscoveryContentStyleType.LIST_POINTER_NORMAL ->
            toCategoryList(base, data)
        // Same inference as for unstyled lists, with trending items checked before performers, and
        // the price overlay turned on for event lists.
        DiscoveryContentStyleType.LIST_VERTICAL,
        DiscoveryContentStyleType.LIST_HORIZONTAL,
        DiscoveryContentStyleType.LIST_HORIZONTAL_TALL -> when {
            // Example: a LIST_HORIZONTAL holding one pointer and ten events becomes a category
            // list with one entry, and its events are not shown.
            data.content?.any { it is DiscoveryContentListPointer } == true -> toCategoryList(base, data)
            data.content?.any { it is DiscoveryContentTrendingItem } == true -> toTrendingItems(base, data)
            data.isPerformerOnly() -> toPerformerList(base, data)
            else -> toEventList(base, data, includeCategoryTrackingLocation = true)
        }
        // Forced to trending items; children that are not trending items are ignored.
        DiscoveryContentStyleType.LIST_TRENDING_ITEMS ->
            toTrendingItems(base, data)
        // Featured cards mix events and prompts in their original order. Other child kinds are
        // dropped.
        DiscoveryContentStyleType.LIST_HORIZONTAL_FEATURED ->
            FeaturedHighlights(
                id = base.id,
                rank = base.rank,
                styleType = base.styleType,
                listKey = base.listKey,
                title = base.title,
                shortTitle = base.shortTitle,
                navigationUrl = base.navigationUrl,
                totalResults = base.totalResults,
                currentPage = base.currentPage,
                perPage = base.perPage,
                versionId = base.versionId,
                experiments = base.experiments,
                featuredCards = data.content.orEmpty().mapNotNull { childContent ->
                    when (childContent) {
                        is DiscoveryContentEvent -> FeaturedCard.Event(childContent.toFeedEvent(childContent.data))
                        is DiscoveryContentPrompt -> {
                            // A prompt card is skipped when it has no data, no images, or neither
                            // of the two image sizes below.
                            val promptData = childContent.data ?: return@mapNotNull null
                            val info = promptData.displayInfo
                            val images = promptData.images ?: return@mapNotNull null
                            // Title fallback: a non-blank name, then non-blank alt text, then the
                            // short name even if blank, then "".
                            val title = info?.name?.takeIf { it.isNotBlank() }
                                ?: images.altText?.takeIf { it.isNotBlank() }
                                ?: info?.shortName
                                ?: ""
                            // Only the first affirmative action is used. When there is none, the
                            // card has no action URL.
                            val action = promptData.actions?.firstOrNull { it.type == PromptActionType.AFFIRMATIVE }
                            // The large-card image is preferred over the price-drop image, both at
                            // the xxxhdpi size.
                            val img = images.largeCardImage?.xxxhdpi
                                ?: images.priceDropImage?.xxxhdpi
                                ?: return@mapNotNull null
                            FeaturedCard.Prompt(
                                id = childContent.id,
                                title = title,
                                background = ImageSource.Image.verbatim(img),
                                actionUrl = action?.url,
                                promotionId = promptData.promotionId,
                                styleType = childContent._styleType,
                                rank = childContent.rank,
                                shortDescription = info?.shortDescription,
                            )
                        }
                        else -> null
                    }
                },
            )
        // Item-level styles on a list wrapper produce no section, so such children are left out of
        // the feed.
        DiscoveryContentStyleType.EVENT_NORMAL,
        DiscoveryContentStyleType.EVENT_FEATURED,
        DiscoveryContentStyleType.PERFORMER_NORMAL,
        DiscoveryContentStyleType.VENUE_NORMAL,
        DiscoveryContentStyleType.PROMPT_MEDIUM_CARD,
        DiscoveryContentStyleType.PROMPT_ROW,
        DiscoveryContentStyleType.PROMPT_MODAL,
        DiscoveryContentStyleType.PROMPT_INLINE,
        DiscoveryContentStyleType.PROMPT_INVISIBLE,
        DiscoveryContentStyleType.PROMPT_LARGE_CARD,
        DiscoveryContentStyleType.PROMPT_PRICE_DROP,
        -> null
    }
}

/** Map a top-level [DiscoveryContentPrompt] to a [PromptCard] section. */
private fun DiscoveryContentPrompt.toBrowseFeedSection(): BrowseFeedSection? {
    // A prompt needs data, display info and a name. Unlike featured cards, a blank name is still
    // accepted here.
    val promptData = data ?: return null
    val info = promptData.displayInfo ?: return null
    val title = info.name ?: return null
    val action = promptData.actions?.firstOrNull { it.type == PromptActionType.AFFIRMATIVE }
    // The image is optional for prompt cards, so the card may have a null image URL.
    val images = promptData.images
    val img = images?.largeCardImage?.xxxhdpi
        ?: images?.priceDropImage?.xxxhdpi
    // Prompt cards carry no list key, navigation URL, totals or version; only the experiments come
    // from meta.
    return PromptCard(
        id = id,
        rank = _rank,
        styleType = _styleType,
        listKey = null,
        title = title,
        navigationUrl = null,
        totalResults = 0L,
        versionId = 0L,
        description = info.shortDescription ?: "",
        imageUrl = img,
        actionText = action?.text,
        actionUrl = action?.url,
        promotionId = promptData.promotionId,
        experiments = meta?.experiments ?: emptyList(),
    )
}

/**
 * Empty when the list has no content.
 */
internal fun DiscoveryList.chipPointers(): List<DiscoveryContentListPointer> =
    content?.filterIsInstance<DiscoveryContentListPointer>() ?: emptyList()

/**
 * True only when at least one performer is present and no events are. Other child kinds do not
 * affect the result, and an empty list gives false.
 */
internal fun DiscoveryList.isPerformerOnly(): Boolean {
    val children = content ?: emptyList()
    return children.any { it is DiscoveryContentPerformer } &&
        children.none { it is DiscoveryContentEvent }
}

/**
 * The flag feeds showPriceOverlay. It is true from the LIST_VERTICAL, LIST_HORIZONTAL and
 * LIST_HORIZONTAL_TALL branch and false for unstyled or NORMAL lists.
 */
internal fun toEventList(
    base: FeedSectionBase,
    list: DiscoveryList,
    includeCategoryTrackingLocation: Boolean,
): EventList = EventList(
    id = base.id,
    rank = base.rank,
    styleType = base.styleType,
    listKey = base.listKey,
    title = base.title,
    shortTitle = base.shortTitle,
    navigationUrl = base.navigationUrl,
    totalResults = base.totalResults,
    currentPage = base.currentPage,
    perPage = base.perPage,
    versionId = base.versionId,
    experiments = base.experiments,
    events = list.content?.filterIsInstance<DiscoveryContentEvent>()
        ?.map { it.toFeedEvent(it.data) }
        ?: emptyList(),
    showPriceOverlay = includeCategoryTrackingLocation,
)

/**
 * Only performer children are kept; their data is passed to FeedPerformer as is.
 */
internal fun toPerformerList(base: FeedSectionBase, list: DiscoveryList): PerformerList = PerformerList(
    id = base.id,
    rank = base.rank,
    styleType = base.styleType,
    listKey = base.listKey,
    title = base.title,
    shortTitle = base.shortTitle,
    navigationUrl = base.navigationUrl,
    totalResults = base.totalResults,
    currentPage = base.currentPage,
    perPage = base.perPage,
    versionId = base.versionId,
    experiments = base.experiments,
    performers = list.content?.filterIsInstance<DiscoveryContentPerformer>()
        ?.map { FeedPerformer(it.data, it.isTracking, it.rank, it.parentRank, it._styleType) }
        ?: emptyList(),
)

/**
 * Categories show the full name with an image background. Each category's navigation path comes
 * from its pointer's resource path and arguments.
 */
internal fun toCategoryList(base: FeedSectionBase, list: DiscoveryList): CategoryList = CategoryList(
    id = base.id,
    rank = base.rank,
    styleType = base.styleType,
    listKey = base.listKey,
    title = base.title,
    shortTitle = base.shortTitle,
    navigationUrl = base.navigationUrl,
    totalResults = base.totalResults,
    currentPage = base.currentPage,
    perPage = base.perPage,
    versionId = base.versionId,
    experiments = base.experiments,
    categories = list.content?.filterIsInstance<DiscoveryContentListPointer>()
        ?.map { pointer ->
            FeedCategory(
                id = pointer.id,
                name = pointer.data.displayInfo?.name ?: "",
                shortName = pointer.data.displayInfo?.shortName,
                // Prefer the 1200x525 landscape crop, falling back to the huge image
                background = pointer.data.images
                    ?.let { it.getLandscapeImage(Image.LandscapeSize._1200x525) ?: it.huge }
                    ?.let { ImageSource.Image.verbatim(it) },
                navigationPath = buildNavigationPath(
                    pointer.data.list?.resourcePath,
                    pointer.data.list?.arguments,
                ),
                rank = pointer.rank,
            )
        }
        ?: emptyList(),
)

/**
 * Trending children that fail toFeedTrendingItem are dropped, so the item count can be smaller
 * than the child count.
 */
internal fun toTrendingItems(base: FeedSectionBase, list: DiscoveryList): TrendingItems = TrendingItems(
    id = base.id,
    rank = base.rank,
    styleType = base.styleType,
    listKey = base.listKey,
    title = base.title,
    shortTitle = base.shortTitle,
    navigationUrl = base.navigationUrl,
    totalResults = base.totalResults,
    currentPage = base.currentPage,
    perPage = base.perPage,
    versionId = base.versionId,
    experiments = base.experiments,
    items = list.content?.filterIsInstance<DiscoveryContentTrendingItem>()
        ?.mapNotNull { it.toFeedTrendingItem() }
        ?: emptyList(),
)

/**
 * Chips prefer the short name for display, the reverse of categories, and never carry a background
 * image.
 */
internal fun List<DiscoveryContentListPointer>.toChips(): List<FeedCategory> = map {
    FeedCategory(
        id = it.id,
        name = it.data.displayInfo?.shortName ?: it.data.displayInfo?.name ?: "",
        shortName = it.data.displayInfo?.shortName,
        background = null,
        navigationPath = buildNavigationPath(it.data.list?.resourcePath, it.data.list?.arguments),
        rank = it.rank,
    )
}

/**
 * Blank strings count as missing. Example: a blank name with short name "Rock" gives title "Rock"
 * and no short title. If both are blank or null, the result is null.
 */
internal fun DiscoveryDisplayInfo?.toSectionLabels(): SectionLabels? {
    val displayName = this?.name?.takeIf { it.isNotBlank() }
    val shortName = this?.shortName?.takeIf { it.isNotBlank() }
    val title = displayName ?: shortName ?: return null
    // The short title is dropped when it equals the title, so name "Concerts" with short name
    // "Concerts" gives only a title.
    val shortTitle = shortName?.takeIf { it != title }

    return SectionLabels(
        title = title,
        shortTitle = shortTitle,
    )
}

/**
 * The badge is the lowest all-in or base price formatted as USD, followed by a "+" text element.
 * When the currency call returns null, the event has no badge.
 */
internal fun DiscoveryContentEvent.toFeedEvent(event: Event): FeedEvent {
    return FeedEvent(
        event = event,
        isTracking = isTracking,
        rank = rank,
        parentRank = parentRank,
        styleType = _styleType,
        badge = FormattedTextElement.Currency.ofMajorUnits(
            allInPrice = event.stats.lowestAllInPriceOrNullIfZero,
            basePrice = event.stats.lowestBasePriceOrNullIfZero,
            currency = "USD",
        )?.let { currency -> Badge(listOf(currency, FormattedTextElement.Text("+"))) },
    )
}

/**
 * An item without data, or whose action has neither an event nor a performer, is dropped.
 */
internal fun DiscoveryContentTrendingItem.toFeedTrendingItem(): FeedTrendingItem? {
    val itemData = data ?: return null
    val event = itemData.action?.event
    val performer = itemData.action?.performer
    if (event == null && performer == null) return null
    // The trend rank arrives as a string; non-numeric or missing values become 0. The title
    // prefers the event title over the performer name, falling back to "".
    return FeedTrendingItem(
        id = id,
        rank = itemData.trend?.rank?.toIntOrNull() ?: 0,
        title = event?.title ?: (performer?.name ?: ""),
        event = event,
        performer = performer,
        contentRank = rank,
        parentRank = parentRank,
        styleType = _styleType,
    )
}

/**
 * Page numbers of zero or below mean no pagination. Example: page 0 gives null, so sections
 * receive null page and per-page values.
 */
internal fun DiscoveryContentMetaList.toPaginationMeta(): PaginationMeta? = when {
    page <= 0 -> null
    else -> PaginationMeta(
        page = page,
        perPage = perPage,
        total = total,
    )
}
