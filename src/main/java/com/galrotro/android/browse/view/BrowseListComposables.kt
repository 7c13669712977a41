/*
 * Renders a browse list screen in Compose. BrowseListScreenContent keeps one toolbar on screen and
 * picks the body from the Props subtype: a list of sections, a loading skeleton, an error or a
 * login gate. For content, Content flattens the sections into one LazyColumn. Titled event and
 * performer sections become a header, a horizontal carousel and a divider; untitled ones expand
 * into full-width cards; trending sections become ranked rows, and banners take a single item
 * each. The key builders at the end are the contract shared by the LazyColumn item keys, the
 * registry that reports which section ids are on screen, and the viewport lookups sent with each
 * click.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.DpSize
import com.galrotro.android.R
import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.BrowsePerformerItem
import com.galrotro.android.browse.presentation.ItemViewport
import com.galrotro.android.browse.presentation.list.BrowseListCardStyle
import com.galrotro.android.browse.presentation.list.BrowseListSection
import com.galrotro.android.browse.presentation.list.BrowseListTrendingItem
import com.galrotro.android.browse.presentation.list.LoginGateVariant
import com.galrotro.android.browse.presentation.list.Props
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.common.model.browse.Destination
import com.galrotro.domain.common.model.browse.ImageSource
import com.valentinilk.shimmer.shimmer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The request has the same shape as the 16:7 image box in ListCard: 440 / (16/7) = 440 × 7 / 16 =
 * 192.5dp tall for a 440dp width.
 */
internal val LIST_CARD_IMAGE = CardImageRequest(DpSize(440.dp, 440.dp / (16f / 7f)), 128.dp)
/**
 * Overlay cards are 220dp tall, or 150dp when the item's destination is a browse list;
 * ListOverlayCard makes the choice.
 */
private val OVERLAY_CARD_CONTENT_HEIGHT = 220.dp
private val OVERLAY_CARD_LIST_HEIGHT = 150.dp
private val OVERLAY_CARD_PADDING = 16.dp
private val OVERLAY_CARD_TEXT_SPACING = 2.dp
private val OVERLAY_CARD_BADGE_BOTTOM_PADDING = 6.dp
/**
 * Vertical padding above and below each overlay card in the list, so two adjacent overlay cards
 * end up 8dp apart.
 */
internal val OVERLAY_CARD_GUTTER = 4.dp

/**
 * Background request for overlay cards, 440×240dp, which is taller than either overlay card
 * height.
 */
private val OVERLAY_CARD_IMAGE =
  CardImageRequest(
    DpSize(440.dp, 240.dp),
    128.dp,
  )
/**
 * Inset of the badge from the bottom-left corner of a carousel card image.
 */
internal val LIST_PRICE_OVERLAY_PADDING = 6.dp
private val LIST_ACTION_ICON_SIZE = 20.dp
/**
 * Carousel cards have a fixed width, and their image box follows a 154:104 aspect ratio, so at
 * this width the box is 154×104dp, the size LIST_CAROUSEL_CARD_IMAGE requests.
 */
internal val LIST_CAROUSEL_CARD_WIDTH = 154.dp
private val LIST_CAROUSEL_CARD_IMAGE = CardImageRequest(DpSize(154.dp, 104.dp), 64.dp)
private val LIST_CAROUSEL_CARD_TEXT_PADDING = 8.dp
/**
 * Login gate illustration: a 120dp square with 28dp rounded corners that holds a 72×77dp calendar
 * image.
 */
private val LOGIN_GATE_ICON_BACKGROUND_SIZE = 120.dp
private val LOGIN_GATE_ICON_CORNER_RADIUS = 28.dp
private val LOGIN_GATE_CALENDAR_WIDTH = 72.dp
private val LOGIN_GATE_CALENDAR_HEIGHT = 77.dp

/**
 * Entry point for the list screen. The toolbar is composed in every state, and the body under it
 * is chosen by the Props subtype. onClick is used only for the toolbar's back button.
 */
@Composable
internal fun BrowseListScreenContent(
  props: Props,
  onClick: () -> Unit,
) {
  // Every state carries the location; only the content state can change it.
  val cityName =
    when (props) {
      is Props.Content -> props.cityLocation.toDisplayStringOrNull(props.initialLocationName)
      is Props.Loading -> props.cityLocation.toDisplayStringOrNull(props.initialLocationName)
      is Props.Error -> props.cityLocation.toDisplayStringOrNull(props.initialLocationName)
      is Props.LoginGate -> props.cityLocation.toDisplayStringOrNull(props.initialLocationName)
    }
  DesignSystemScaffold(
    style = SystemBarsStyle.LIGHT,
  ) {
    // Only Props.Content can supply a city-change handler, and only when its onFilterToggled is
    // set. Every other case gets a no-op, so tapping the city there does nothing.
    Toolbar(
      listName = props.title,
      cityName = cityName.orEmpty(),
      onBackClick = onClick,
      onChangeCityClick = (props as? Props.Content)?.onFilterToggled ?: {},
    )
    when (props) {
      is Props.Content -> Content(content = props)
      is Props.Loading -> ListLoading()
      is Props.Error ->
        ListError(
          isNetworkError = props.isNetworkError,
          hasEvents = false,
          onClick = props.onRetry,
          isRetrying = props.isRetrying,
        )
      is Props.LoginGate ->
        ListLoginGate(
          variant = props.variant,
          // The list props carry no user name, so the unnamed message is shown.
          userName = "",
          onClick = props.onLogin,
        )
    }
  }
}

/**
 * Adapts the list toolbar to BrowseTopBar. The arguments are passed by position, so their order
 * must follow that function's parameter list. The back arrow is the only navigation control passed
 * in.
 */
@Composable
private fun Toolbar(
  listName: String,
  cityName: String,
  onBackClick: () -> Unit,
  onChangeCityClick: () -> Unit,
) {
  BrowseTopBar(
    Modifier,
    listName,
    cityName,
    {
      // The back icon carries no content description of its own.
      IconButton(onClick = onBackClick) {
        Icon(
          imageVector = Icons.AutoMirrored.Filled.ArrowBack,
          contentDescription = null,
        )
      }
    },
    onChangeCityClick,
    null,
    DesignSystemTypography.Style.Heading3,
    1f,
  )
}

/**
 * Lays out a loaded list. It flattens the sections into LazyColumn items, reports which tracked
 * section ids are visible, asks for more items near the end, and layers an empty-state
 * placeholder, a pagination error toast and the filter panel over the list. Every item key is
 * built with the same strings the visibility registry uses. Changing a key in one place and not
 * the other silently stops visibility reports for that section.
 */
@Composable
private fun Content(content: Props.Content) {
  val sections = content.sections
  val paginationErrorCount = content.paginationErrorCount
  val listState = rememberLazyListState()
  // Maps each lazy item key to the section ids it is tracked under
  val trackedItemRegistry =
    remember(sections) {
      // Section ids must be unique. A repeated id would overwrite entries here, and LazyColumn
      // does not accept two items with the same key.
      buildMap {
        sections.forEach { section ->
          when (section) {
            is BrowseListSection.EventSection -> {
              // A titled section is shown as three items (header, carousel, divider), so each of
              // the three keys reports the section. An untitled section registers each of its rows
              // but not its trailing spacer and divider. Example: an untitled section "s1" with
              // items "7" and "9" adds the keys event_item_s1:7 and event_item_s1:9.
              if (section.title.isNotEmpty()) {
                put("header_${section.sectionId}", section.trackedSectionIds)
                put("carousel_${section.sectionId}", section.trackedSectionIds)
                put("divider_${section.sectionId}", section.trackedSectionIds)
              } else {
                section.events.forEach { item ->
                  put(eventItemKey(section.sectionId, item.itemId), section.trackedSectionIds)
                }
              }
            }

            is BrowseListSection.PerformerSection -> {
              if (section.title.isNotEmpty()) {
                put("header_${section.sectionId}", section.trackedSectionIds)
                put("carousel_${section.sectionId}", section.trackedSectionIds)
                put("divider_${section.sectionId}", section.trackedSectionIds)
              } else {
                section.performers.forEach { performer ->
                  put(
                    performerItemKey(section.sectionId, performer.performerId),
                    section.trackedSectionIds,
                  )
                }
              }
            }

            is BrowseListSection.TrendingSection ->
              section.items.forEach { item ->
                put(trendingItemKey(section.sectionId, item.itemId), section.trackedSectionIds)
              }

            is BrowseListSection.ConnectMusicBanner -> Unit
          }
        }
      }
    }
  // Decides whether the empty-state placeholder is shown. Banners never count as content. Example:
  // [ConnectMusicBanner, EventSection with no events] gives false, and the placeholder appears
  // over the list.
  val hasContent =
    remember(sections) {
      sections.any { section ->
        when (section) {
          is BrowseListSection.EventSection -> section.events.isNotEmpty()
          is BrowseListSection.PerformerSection -> section.performers.isNotEmpty()
          is BrowseListSection.TrendingSection -> section.items.isNotEmpty()
          is BrowseListSection.ConnectMusicBanner -> false
        }
      }
    }

  // Restarts when the sections change (a new registry) or when feedGeneration changes. After a
  // restart the current visible set is reported again, even if it equals the last one sent.
  LaunchedEffect(listState, trackedItemRegistry, content.feedGeneration) {
    snapshotFlow {
      // Maps visible item keys to section ids and merges them into a set. Example: header_a and
      // carousel_a both map to [x], and event_item_b:1 maps to [y], so the result is {x, y}.
      // snapshotFlow emits only when this set changes.
      listState.layoutInfo.visibleItemsInfo
        .flatMap { trackedItemRegistry[it.key].orEmpty() }
        .toSet()
    }.collect { visibleSectionIds ->
      if (visibleSectionIds.isNotEmpty()) {
        content.onSectionsVisible(visibleSectionIds)
      }
    }
  }

  // The arguments are passed by position. The third is true only while paginationErrorCount is 0,
  // so after any pagination error that flag is false. content.onScrolledNearEnd is the callback
  // handed over.
  listState.onScrolledNearEnd(
    3,
    null,
    paginationErrorCount == 0,
    false,
    content.onScrolledNearEnd,
  )

  // The children of this Box are drawn in order: list, empty placeholder, pagination toast and
  // filter panel, with each later one on top of the earlier ones.
  Box(
    modifier =
      Modifier
        .fillMaxSize()
        .background(DesignSystemTheme.colors.backgroundPrimary),
    contentAlignment = Alignment.TopStart,
  ) {
    // The navigation bar inset is padding on the list itself, so the last items can be scrolled
    // clear of the bar.
    LazyColumn(
      modifier =
        Modifier
          .fillMaxSize()
          .windowInsetsPadding(WindowInsets.navigationBars),
      state = listState,
    ) {
      sections.forEach { section ->
        when (section) {
          is BrowseListSection.EventSection -> {
            // A non-empty title marks a carousel section. This must stay the same test as the one
            // in trackedItemRegistry, or the registered keys will not match the items emitted.
            val isCarouselSection = section.title.isNotEmpty()

            if (isCarouselSection) {
              item(
                key = "header_${section.sectionId}",
                contentType = "header",
              ) {
                ListSectionHeader(
                  title = section.title,
                  shortTitle = section.shortTitle,
                  showViewAll = section.hasViewAll,
                  onViewAll = { content.onSeeAllClicked(section) },
                )
              }
              item(
                key = "carousel_${section.sectionId}",
                contentType = "carousel",
              ) {
                // The carousel gets the screen's click and tracking callbacks unchanged and
                // measures its own viewport, in its own row state.
                ListEventCarousel(
                  items = section.events,
                  onItemClicked = content.onEventClicked,
                  onTrackClick = content.onTrackingToggled,
                )
              }
              item(
                key = "divider_${section.sectionId}",
                contentType = "divider",
              ) {
                DesignSystemDivider()
              }
            } else {
              // The viewport is read among the visible rows of the same content type.
              items(
                items = section.events,
                key = { eventItemKey(section.sectionId, it.itemId) },
                contentType = { "event" },
              ) { item ->
                val onItemClick = {
                  content.onEventClicked(
                    item,
                    listState.itemViewport(eventItemKey(section.sectionId, item.itemId), "event"),
                  )
                }
                // The section's card style picks a list card or an overlay card.
                if (section.cardStyle == BrowseListCardStyle.OVERLAY) {
                  ListOverlayCard(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = OVERLAY_CARD_GUTTER),
                    item = item,
                    onClick = onItemClick,
                    onTrackClick = { content.onTrackingToggled(item) },
                  )
                } else {
                  ListEventCard(
                    item = item,
                    onClick = onItemClick,
                    onTrackClick = { content.onTrackingToggled(item) },
                    onShareClick = { content.onShareClicked?.invoke(item) },
                  )
                }
              }
              // Rows of an untitled section are followed by an 8dp spacer and then a divider,
              // which keeps the same divider_ key a titled section would use.
              item(key = "section_event_spacer_${section.sectionId}", contentType = "spacer") {
                Spacer(modifier = Modifier.height(8.dp))
              }
              item(
                key = "divider_${section.sectionId}",
                contentType = "divider",
              ) {
                DesignSystemDivider()
              }
            }
          }

          is BrowseListSection.PerformerSection -> {
            val isCarouselSection = section.title.isNotEmpty()

            if (isCarouselSection) {
              item(
                key = "header_${section.sectionId}",
                contentType = "header",
              ) {
                ListSectionHeader(
                  title = section.title,
                  shortTitle = section.shortTitle,
                  showViewAll = section.hasViewAll,
                  onViewAll = { content.onSeeAllClicked(section) },
                )
              }
              item(
                key = "carousel_${section.sectionId}",
                contentType = "carousel",
              ) {
                // This carousel is handed no paging: shouldLoadNextPage is false and loadNextPage
                // does nothing, so it shows only the performers already in the section.
                PerformerCarousel(
                  performers = section.performers.toImmutableList(),
                  onPerformerClicked = { item, viewport ->
                    content.onPerformerClicked(item, viewport)
                  },
                  onTrackingToggled = { item ->
                    content.onPerformerTrackingToggled(item)
                  },
                  shouldLoadNextPage = false,
                  loadNextPage = {},
                )
              }
              item(
                key = "divider_${section.sectionId}",
                contentType = "divider",
              ) {
                DesignSystemDivider()
              }
            } else {
              // Performer rows are keyed by performerItemKey, the same key the registry stores and
              // the viewport lookup in onClick uses.
              items(
                items = section.performers,
                key = { performerItemKey(section.sectionId, it.performerId) },
                contentType = { "performer" },
              ) { item ->
                ListPerformerCard(
                  item = item,
                  onClick = {
                    content.onPerformerClicked(
                      item,
                      listState.itemViewport(performerItemKey(section.sectionId, item.performerId), "performer"),
                    )
                  },
                  onTrackClick = { content.onPerformerTrackingToggled(item) },
                  onShareClick = { content.onPerformerShareClicked?.invoke(item) },
                )
              }
              item(key = "section_performer_spacer_${section.sectionId}", contentType = "spacer") {
                Spacer(modifier = Modifier.height(8.dp))
              }
              item(
                key = "divider_${section.sectionId}",
                contentType = "divider",
              ) {
                DesignSystemDivider()
              }
            }
          }

          is BrowseListSection.TrendingSection -> {
            item(
              key = "header_${section.sectionId}",
              contentType = "header",
            ) {
              ListSectionHeader(
                title = section.title,
                shortTitle = null,
                showViewAll = false,
                onViewAll = {},
              )
            }

            // The index is used only to place dividers between rows.
            itemsIndexed(
              section.items,
              key = { _, item ->
                trendingItemKey(section.sectionId, item.itemId)
              },
              contentType = { _, _ -> "trending" },
            ) { sItemIndex, sItem ->
              if (sItemIndex > 0) {
                DesignSystemDivider()
              }
              TrendingListRow(
                item = sItem,
                onClick = {
                  content.onTrendingItemClicked(
                    sItem,
                    listState.itemViewport(trendingItemKey(section.sectionId, sItem.itemId), "trending"),
                  )
                },
              )
            }
            // Closes the trending section. This key also starts with divider_, so a trending
            // sectionId must not equal the id of an event or performer section.
            item(key = "divider_${section.sectionId}") {
              DesignSystemDivider()
            }
          }

          is BrowseListSection.ConnectMusicBanner ->
            item(key = "banner_${section.sectionId}", contentType = "banner") {
              ConnectMusicBanner(
                banner = section,
                onClick = content.onConnectBannerClicked,
                onDismiss = content.onConnectBannerDismissed,
                modifier = Modifier.padding(vertical = 8.dp),
              )
            }
        }
      }
    }

    // The placeholder is drawn centred over the list, which may still hold banners.
    if (!hasContent) {
      BrowseNoEventsPlaceholder(
        modifier = Modifier.align(alignment = Alignment.Center),
        location =
          content.cityLocation.toDisplayStringOrNull(content.initialLocationName),
        onChangeLocation = content.onFilterToggled ?: content.onLocationClicked,
      )
    }

    // The count of pagination errors drives the toast, which sits at the bottom edge above the
    // navigation bar and inside the layout margins.
    PaginationErrorToast(
      paginationErrorCount,
      {},
      modifier =
        Modifier
          .align(Alignment.BottomCenter)
          .windowInsetsPadding(WindowInsets.navigationBars)
          .paddingLayoutMargins(),
    )

    // Back closes the filter panel first while it is showing.
    FilterPanelOverlay(
      isVisible = content.showFilterPanel,
      onDismiss = content.onFilterToggled ?: {},
      cityLocation = content.cityLocation.toDisplayStringOrNull(content.initialLocationName).orEmpty(),
      selectedDateFilter = content.selectedDateFilter,
      onLocationClick = content.onLocationClicked,
      onDateFilterSelected = content.onDateFilterSelected,
      onDateFilterCleared = content.onDateFilterCleared,
      onSetDatesClick = content.onSetDatesClicked,
    )
  }
}

/**
 * Skeleton shown while the list loads: five rows, each with a 64dp square beside bars at 75%, 50%
 * and 35% width. shimmer() is applied once to the whole column, so one effect covers every
 * placeholder.
 */
@Composable
private fun ListLoading(modifier: Modifier = Modifier) {
  Column(
    modifier =
      modifier
        .fillMaxSize()
        .padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
        .shimmer(),
  ) {
    repeat(times = 5) {
      Row(
        modifier =
          Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Box(
          modifier =
            Modifier
              .size(64.dp)
              .clip(DesignSystemTheme.shapes.card)
              .background(DesignSystemTheme.colors.backgroundSecondary),
        )
        Column(
          modifier = Modifier.weight(1f),
          verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
          Box(
            modifier =
              Modifier
                .fillMaxWidth(fraction = 0.75f)
                .height(16.dp)
                .clip(DesignSystemTheme.shapes.card)
                .background(DesignSystemTheme.colors.backgroundSecondary),
          )
          Box(
            modifier =
              Modifier
                .fillMaxWidth(fraction = 0.5f)
                .height(12.dp)
                .clip(DesignSystemTheme.shapes.card)
                .background(DesignSystemTheme.colors.backgroundSecondary),
          )
          Box(
            modifier =
              Modifier
                .fillMaxWidth(fraction = 0.35f)
                .height(12.dp)
                .clip(DesignSystemTheme.shapes.card)
                .background(DesignSystemTheme.colors.backgroundSecondary),
          )
        }
      }
    }
  }
}

/**
 * Full-bleed event card with its text over the image. Layers are drawn in order: background image,
 * scrim, title block at the bottom-left, then a top row holding the promotion badge and the
 * tracking heart. The whole card merges into one accessibility node and one click target. Tapping
 * the heart goes to onTrackClick.
 */
@Composable
internal fun ListOverlayCard(
  modifier: Modifier,
  item: BrowseEventItem,
  onClick: () -> Unit,
  onTrackClick: () -> Unit,
) {
  val destinationForLayout = item.destination
  val imageSource = item.background
  // Example: an item whose destination is Destination.BrowseList gets a 150dp card, and any other
  // destination gets 220dp.
  val cardHeight =
    when (destinationForLayout) {
      is Destination.BrowseList -> OVERLAY_CARD_LIST_HEIGHT
      else -> OVERLAY_CARD_CONTENT_HEIGHT
    }
  // While there is no image, the card shows the secondary background as a placeholder. Once an
  // image is present, the background turns transparent so it does not tint the picture.
  val isLoadingBackground = imageSource == null
  val subtitleLabel = item.subtitle.formattedText()

  Box(
    modifier =
      modifier
        .fillMaxWidth()
        .height(cardHeight)
        .clip(DesignSystemTheme.shapes.card)
        .background(
          color =
            if (isLoadingBackground) {
              DesignSystemTheme.colors.backgroundSecondary
            } else {
              Color.Transparent
            },
        ).semantics(mergeDescendants = true) {
          invisibleTextFromTextLabel(item.title, subtitleLabel)
        }.clickable { onClick() },
    contentAlignment = Alignment.TopStart,
  ) {
    if (imageSource != null) {
      CardBackground(
        source = imageSource,
        contentDescription = item.title,
        request = OVERLAY_CARD_IMAGE,
        modifier = Modifier.fillMaxSize(),
      )
    }
    // The scrim is drawn over the image, or over the placeholder colour, and beneath the text and
    // badges.
    Box(
      modifier =
        Modifier
          .fillMaxSize()
          .browseCardScrimGradient(),
    )

    // The optional badge, the title and the subtitle stack from the bottom-left corner, 2dp apart.
    Column(
      modifier =
        Modifier
          .align(alignment = Alignment.BottomStart)
          .padding(OVERLAY_CARD_PADDING),
      verticalArrangement = Arrangement.spacedBy(OVERLAY_CARD_TEXT_SPACING),
    ) {
      item.badge?.let { badge ->
        CardBadge(
          badge = badge,
          fallbackBackground = DesignSystemTheme.colors.palette.mint,
          modifier =
            Modifier.padding(
              bottom = OVERLAY_CARD_BADGE_BOTTOM_PADDING,
            ),
        )
      }
      OverlayCardTitle(
        title = item.title,
        shortTitle = item.shortTitle,
      )
      val subtitleText = item.subtitle.formattedText()
      // An empty subtitle removes the line entirely rather than leaving a blank gap.
      if (subtitleText.isNotEmpty()) {
        val whiteAlpha80 = DesignSystemTheme.colors.palette.whiteAlpha80
        val subtitleColor =
          remember(whiteAlpha80) {
            object : DesignSystemTypography.CustomColor {
              @Composable
              override fun composeColor(): Color = whiteAlpha80
            }
          }
        DesignSystemText(
          text = subtitleText,
          style = DesignSystemTypography.Style.Text3,
          color = subtitleColor,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
        )
      }
    }

    val promotionBadge = item.promotionBadge
    // Declared last, so this row is drawn above the scrim and the text. The weighted spacer pushes
    // the heart to the top-right corner whether or not a promotion badge is present.
    Row(
      modifier =
        Modifier
          .fillMaxWidth()
          .align(alignment = Alignment.TopStart),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      if (promotionBadge != null) {
        CardBadge(
          badge = promotionBadge,
          fallbackBackground = DesignSystemTheme.colors.palette.mint,
          modifier = Modifier.padding(OVERLAY_CARD_PADDING),
        )
      }
      Spacer(modifier = Modifier.weight(1f))
      // The heart appears only for items that have a track target.
      if (item.trackTarget != null) {
        TrackingHeartButton(
          isTracking = item.isTracking,
          onClick = onTrackClick,
        )
      }
    }
  }
}

/**
 * Shows the title on up to two lines and switches to shortTitle once the full title is found to
 * overflow. Example: a long title ellipsizes at the first layout, the state flips, and the next
 * composition shows the short title. If shortTitle is null, the ellipsized full title stays.
 */
@Composable
private fun OverlayCardTitle(
  title: String,
  shortTitle: String?,
) {
  // Keyed on both texts, so a new title starts from the full text again.
  val hasVisualOverflowState =
    remember(title, shortTitle) {
      mutableStateOf(false)
    }

  // Falls back to the short title once the full title overflows
  val resolvedTitle =
    if (hasVisualOverflowState.value && shortTitle != null) {
      shortTitle
    } else {
      title
    }

  DesignSystemText(
    text = resolvedTitle,
    style = DesignSystemTypography.Style.Text1Strong,
    color = DesignSystemTypography.Color.PrimaryAlt,
    maxLines = 2,
    overflow = TextOverflow.Ellipsis,
    onTextLayout = { textLayoutResult ->
      val hasOverflow = textLayoutResult.hasVisualOverflow
      if (hasOverflow && hasVisualOverflowState.value != hasOverflow) {
        hasVisualOverflowState.value = hasOverflow
      }
    },
  )
}

/**
 * Horizontal strip of event cards with 20dp side padding and 8dp between cards. It has its own
 * list state, so the viewports it reports are measured within the strip.
 */
@Composable
private fun ListEventCarousel(
  items: ImmutableList<BrowseEventItem>,
  onItemClicked: (BrowseEventItem, ItemViewport) -> Unit,
  onTrackClick: (BrowseEventItem) -> Unit,
) {
  val carouselListState = rememberLazyListState()
  LazyRow(
    state = carouselListState,
    contentPadding =
      PaddingValues(
        start = 20.dp,
        end = 20.dp,
        bottom = DesignSystemTheme.dimensions.contentVerticalMargin,
      ),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    // Keys are bare item ids, so ids must be unique within one carousel. They do not need to avoid
    // the outer list's keys, because this is a separate lazy list.
    items(
      items = items,
      key = { it.itemId },
    ) { item ->
      ListCarouselEventCard(
        modifier = Modifier.width(LIST_CAROUSEL_CARD_WIDTH),
        item = item,
        onClick = { onItemClicked(item, carouselListState.itemViewport(item.itemId, null)) },
        onTrackClick = { onTrackClick(item) },
      )
    }
  }
}

/**
 * Fixed-width carousel card: an image box with a badge at the bottom-left and the tracking heart
 * at the top-right, then a title of up to two lines and a one-line subtitle. The whole card is one
 * click target and one spoken label.
 */
@Composable
internal fun ListCarouselEventCard(
  modifier: Modifier,
  item: BrowseEventItem,
  onClick: () -> Unit,
  onTrackClick: () -> Unit,
) {
  val subtitleLabel = item.subtitle.formattedText()
  Column(
    modifier =
      modifier
        .semantics(mergeDescendants = true) {
          invisibleTextFromTextLabel(item.title, subtitleLabel)
        }.clickable { onClick() },
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Box(
      modifier =
        Modifier
          .fillMaxWidth()
          .aspectRatio(
            ratio = 154f / 104f,
          ).clip(DesignSystemTheme.shapes.ticket)
          .background(DesignSystemTheme.colors.backgroundSecondary),
      contentAlignment = Alignment.TopStart,
    ) {
      item.background?.let { background ->
        CardBackground(
          source = background,
          contentDescription = item.title,
          request = LIST_CAROUSEL_CARD_IMAGE,
          modifier = Modifier.fillMaxSize(),
        )
      }

      item.badge?.let { badge ->
        CardBadge(
          badge = badge,
          fallbackBackground = DesignSystemTheme.colors.palette.blackAlpha64,
          modifier =
            Modifier
              .align(alignment = Alignment.BottomStart)
              .padding(LIST_PRICE_OVERLAY_PADDING),
        )
      }

      // The heart is shown only when the item has a track target.
      if (item.trackTarget != null) {
        TrackingHeartButton(
          modifier = Modifier.align(alignment = Alignment.TopEnd),
          isTracking = item.isTracking,
          onClick = onTrackClick,
        )
      }
    }

    DesignSystemSpacer(spacing = Spacing.Vertical.Small)
    DesignSystemText(
      modifier =
        Modifier.padding(
          horizontal = LIST_CAROUSEL_CARD_TEXT_PADDING,
        ),
      text = item.title,
      style = DesignSystemTypography.Style.Text3Strong,
      maxLines = 2,
      overflow = TextOverflow.Ellipsis,
    )
    // The subtitle line is kept even when the subtitle text is empty.
    DesignSystemText(
      modifier =
        Modifier.padding(
          horizontal = LIST_CAROUSEL_CARD_TEXT_PADDING,
        ),
      text = item.subtitle.formattedText(),
      style = DesignSystemTypography.Style.Text4,
      maxLines = 1,
      overflow = TextOverflow.Ellipsis,
    )
  }
}

/**
 * Section title row with an optional "view all" button. It uses the content's vertical margin at
 * the top and 8dp below. There is no end padding, so a borderless button sits near the edge.
 */
@Composable
private fun ListSectionHeader(
  title: String,
  shortTitle: String?,
  showViewAll: Boolean,
  onViewAll: () -> Unit,
) {
  Row(
    modifier =
      Modifier
        .fillMaxWidth()
        .padding(
          start = 20.dp,
          top = DesignSystemTheme.dimensions.contentVerticalMargin,
          bottom = 8.dp,
        ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    SectionTitleText(
      text = title,
      shortText = shortTitle,
      modifier = Modifier.weight(1f),
    )
    if (showViewAll) {
      // Screen readers hear a phrase that names the section, instead of the bare "view all" label.
      val viewAllDescription = stringResource(R.string.browse_view_all_section, title)
      DesignSystemTextButton(
        onClick = rememberDebouncedClick(onViewAll),
        text = stringResource(R.string.browse_view_all),
        size = DesignSystemButtonSize.Small,
        style = DesignSystemButtonStyle.Borderless,
        modifier =
          Modifier.semantics(mergeDescendants = true) {
            invisibleText(text = viewAllDescription)
          },
      )
    }
  }
}

/**
 * Full-width event card built on ListCard, with the badge drawn over the image.
 */
@Composable
internal fun ListEventCard(
  item: BrowseEventItem,
  onClick: () -> Unit,
  onTrackClick: () -> Unit,
  onShareClick: () -> Unit,
) {
  ListCard(
    title = item.title,
    subtitle = item.subtitle.formattedText(),
    source = item.background,
    isTracking = item.isTracking,
    onClick = onClick,
    onTrackClick = if (item.trackTarget != null) onTrackClick else null,
    onShareClick = onShareClick,
  ) {
    // The badge is drawn in ListCard's image box, at the bottom-left with an 8dp inset.
    item.badge?.let { badge ->
      CardBadge(
        badge = badge,
        fallbackBackground = DesignSystemTheme.colors.palette.blackAlpha64,
        modifier = Modifier.align(alignment = Alignment.BottomStart).padding(8.dp),
      )
    }
  }
}

/**
 * Full-width performer card. Its subtitle is the event count, and both actions are always present.
 */
@Composable
internal fun ListPerformerCard(
  item: BrowsePerformerItem,
  onClick: () -> Unit,
  onTrackClick: () -> Unit,
  onShareClick: () -> Unit,
) {
  ListCard(
    title = item.title,
    subtitle =
      pluralStringResource(
        id = R.plurals.browse_performer_event_count,
        count = item.eventCount,
        item.eventCount,
      ),
    source = item.background,
    isTracking = item.isTracking,
    onClick = onClick,
    onTrackClick = onTrackClick,
    onShareClick = onShareClick,
  )
}

/**
 * One ranked trending row: rank, then title and subtitle on one line each, then the price when
 * there is one.
 */
@Composable
internal fun TrendingListRow(
  item: BrowseListTrendingItem,
  onClick: () -> Unit,
) {
  Row(
    modifier =
      Modifier
        .fillMaxWidth()
        .clickable { onClick() }
        .padding(horizontal = 20.dp, vertical = 12.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    RankBadge(rank = item.rank)
    DesignSystemSpacer(spacing = Spacing.Horizontal)
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      DesignSystemText(
        text = item.title,
        style = DesignSystemTypography.Style.Text2Strong,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
      )
      DesignSystemText(
        text = item.subtitle.formattedText(),
        style = DesignSystemTypography.Style.Text3,
        color = DesignSystemTypography.Color.Secondary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
      )
    }
    // The spacer is added together with the price, so a row without a price has no trailing gap.
    item.formattedPrice?.let { formattedPrice ->
      DesignSystemSpacer(spacing = Spacing.Horizontal)
      DesignSystemText(
        text = formattedPrice,
        style = DesignSystemTypography.Style.Text3,
        color = DesignSystemTypography.Color.Secondary,
      )
    }
  }
}

/**
 * Shared full-width card: a 16:7 image box, the title and subtitle padded 20dp at the sides, then
 * an optional action row. content runs inside the image box's BoxScope, so callers can align
 * overlays such as badges. A null callback removes its button.
 */
@Composable
private fun ListCard(
  title: String,
  subtitle: String,
  source: ImageSource?,
  isTracking: Boolean,
  onClick: () -> Unit,
  onTrackClick: (() -> Unit)?,
  onShareClick: (() -> Unit)?,
  content: @Composable BoxScope.() -> Unit = {},
) {
  Column(
    modifier =
      Modifier
        .fillMaxWidth()
        .semantics(mergeDescendants = true) {
          // The card's merged node gets the title as its content description.
          invisibleText(title)
        }.clickable { onClick() },
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Box(
      modifier =
        Modifier
          .fillMaxWidth()
          .aspectRatio(ratio = 16f / 7f)
          .background(DesignSystemTheme.colors.backgroundSecondary),
      contentAlignment = Alignment.TopStart,
    ) {
      if (source != null) {
        CardBackground(
          source = source,
          contentDescription = title,
          request = LIST_CARD_IMAGE,
          modifier = Modifier.fillMaxSize(),
        )
      }
      // Drawn after the image, so overlays sit on top of it.
      content()
    }

    DesignSystemSpacer(spacing = Spacing.Vertical.Small)
    DesignSystemText(
      modifier =
        Modifier.padding(
          start = 20.dp,
          end = 20.dp,
        ),
      text = title,
      style = DesignSystemTypography.Style.Text3Strong,
      maxLines = 2,
      overflow = TextOverflow.Ellipsis,
    )
    DesignSystemText(
      modifier =
        Modifier.padding(
          start = 20.dp,
          end = 20.dp,
          bottom = 8.dp,
        ),
      text = subtitle,
      style = DesignSystemTypography.Style.Text4,
      maxLines = 1,
      overflow = TextOverflow.Ellipsis,
    )

    // A divider and the action row appear only when at least one action exists. With neither
    // action, the card ends after the subtitle.
    if (onTrackClick != null || onShareClick != null) {
      DesignSystemDivider()
      Row(
        modifier =
          Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        if (onTrackClick != null) {
          TrackButton(isTracking = isTracking, onClick = onTrackClick)
          // The spacer goes in only when both buttons are present.
          if (onShareClick != null) {
            DesignSystemSpacer(spacing = Spacing.Horizontal)
          }
        }
        if (onShareClick != null) {
          ShareButton(onClick = onShareClick)
        }
      }
    }
  }
}

/**
 * Track toggle showing a filled red heart with the untrack label while tracking, and an outlined
 * heart with the track label otherwise. clickable comes before padding, so the 12dp vertical
 * padding is part of the tap area.
 */
@Composable
private fun TrackButton(
  isTracking: Boolean,
  onClick: () -> Unit,
) {
  Row(
    modifier =
      Modifier
        .clickable { onClick() }
        .padding(vertical = 12.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    val tint =
      if (isTracking) {
        DesignSystemTheme.colors.palette.red
      } else {
        DesignSystemTheme.colors.iconPrimary
      }
    Icon(
      modifier = Modifier.size(LIST_ACTION_ICON_SIZE),
      painter =
        painterResource(
          id = if (isTracking) R.drawable.sg_ic_tracking_heart_center else R.drawable.sg_ic_tracking_heart_outline,
        ),
      contentDescription = null,
      tint = tint,
    )
    DesignSystemSpacer(spacing = Spacing.Horizontal)
    DesignSystemText(
      text =
        if (isTracking) {
          stringResource(R.string.browse_tracking_untrack)
        } else {
          stringResource(R.string.browse_tracking_track)
        },
      style = DesignSystemTypography.Style.Text3,
    )
  }
}

/**
 * Share action styled like TrackButton, with the same icon size, spacing and enlarged tap area.
 */
@Composable
private fun ShareButton(
  onClick: () -> Unit,
) {
  Row(
    modifier =
      Modifier
        .clickable { onClick() }
        .padding(vertical = 12.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
      modifier = Modifier.size(LIST_ACTION_ICON_SIZE),
      painter = painterResource(id = R.drawable.sg_ic_share),
      contentDescription = null,
      tint = DesignSystemTheme.colors.iconPrimary,
    )
    DesignSystemSpacer(spacing = Spacing.Horizontal)
    DesignSystemText(
      text = stringResource(R.string.browse_list_share),
      style = DesignSystemTypography.Style.Text3,
    )
  }
}

/**
 * Error body. A network error shows no title, the connection message and no illustration. Any
 * other error shows a title, a generic message, and the world illustration unless hasEvents is
 * true. Retry is disabled while isRetrying.
 */
@Composable
private fun ListError(
  isNetworkError: Boolean,
  hasEvents: Boolean,
  onClick: () -> Unit,
  isRetrying: Boolean = false,
  modifier: Modifier = Modifier,
) {
  BrowsePlaceholder(
    title = if (isNetworkError) null else stringResource(R.string.browse_error_title),
    message =
      stringResource(
        if (isNetworkError) {
          R.string.sg_error_check_connection
        } else {
          R.string.browse_error_message
        },
      ),
    actionLabel = stringResource(R.string.browse_error_retry),
    onAction = onClick,
    actionEnabled = !isRetrying,
    illustration =
      if (isNetworkError || hasEvents) {
        null
      } else {
        {
          Image(
            painter = painterResource(id = R.drawable.sg_around_the_world),
            contentDescription = null,
          )
        }
      },
    modifier = modifier,
  )
}

/**
 * Login gate body. JustAnnounced and Generic get their own title and message. CtaOnly has no
 * title, and its message includes userName only when the name is not blank. Every variant shows
 * the same call to action and the calendar illustration.
 */
@Composable
private fun ListLoginGate(
  variant: LoginGateVariant,
  userName: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val title =
    when (variant) {
      LoginGateVariant.JustAnnounced -> stringResource(R.string.browse_list_login_gate_just_announced_title)
      LoginGateVariant.Generic -> stringResource(R.string.browse_list_login_gate_title)
      LoginGateVariant.CtaOnly -> null
    }
  val message =
    when (variant) {
      LoginGateVariant.JustAnnounced -> stringResource(R.string.browse_list_login_gate_just_announced_message)
      LoginGateVariant.Generic -> stringResource(R.string.browse_list_login_gate_message)
      LoginGateVariant.CtaOnly ->
        if (userName.isBlank()) {
          stringResource(R.string.browse_list_login_gate_generic_message)
        } else {
          stringResource(
            R.string.browse_list_login_gate_generic_message_named,
            userName,
          )
        }
    }

  BrowsePlaceholder(
    title = title,
    message = message,
    actionLabel = stringResource(R.string.browse_list_login_gate_cta),
    onAction = onClick,
    actionEnabled = true,
    illustration = {
      Box(
        modifier =
          Modifier
            .size(LOGIN_GATE_ICON_BACKGROUND_SIZE)
            .clip(RoundedCornerShape(LOGIN_GATE_ICON_CORNER_RADIUS))
            .background(DesignSystemTheme.colors.backgroundSecondary),
        contentAlignment = Alignment.Center,
      ) {
        Image(
          modifier =
            Modifier
              .width(LOGIN_GATE_CALENDAR_WIDTH)
              .height(LOGIN_GATE_CALENDAR_HEIGHT),
          painter = painterResource(id = R.drawable.sg_icon_calendar),
          contentDescription = null,
          contentScale = ContentScale.Fit,
        )
      }
    },
    modifier = modifier,
  )
}

/**
 * Single 16:7 shimmering block, the same shape as ListCard's image box.
 */
@Composable
private fun ListLoadingMoreItem(modifier: Modifier = Modifier) {
  Box(
    modifier =
      Modifier
        .fillMaxWidth()
        .aspectRatio(16f / 7f)
        .shimmer()
        .background(DesignSystemTheme.colors.backgroundSecondary),
  )
}

/**
 * Builds lazy item keys such as "event_item_s1:42" for section "s1" and item "42". The prefix
 * keeps event, performer and trending keys from colliding when ids repeat across kinds. The same
 * string must be used for the item key, the registry entry and the viewport lookup.
 */
internal fun eventItemKey(
  sectionId: String,
  itemId: String,
): String = "event_item_$sectionId:$itemId"

internal fun performerItemKey(
  sectionId: String,
  performerId: Long,
): String = "performer_item_$sectionId:$performerId"

internal fun trendingItemKey(
  sectionId: String,
  itemId: String,
): String = "trending_item_$sectionId:$itemId"

/** Reads [text] to accessibility services without showing it. */
private fun SemanticsPropertyReceiver.invisibleText(text: String) {
  // Sets the node's content description, the label screen readers read out for it.
  contentDescription = text
}

/** Reads an event card as its title and subtitle, the texts the card shows. */
private fun SemanticsPropertyReceiver.invisibleTextFromTextLabel(title: String, subtitle: String) {
  // Empty parts are dropped, so no stray comma is read. Example: ("Gig", "") reads "Gig", and
  // ("Gig", "Fri") reads "Gig, Fri".
  invisibleText(listOf(title, subtitle).filter { it.isNotEmpty() }.joinToString(", "))
}

/** The rank of a trending row, as the home feed's trending list shows it. */
@Composable
private fun RankBadge(rank: Int) {
  // The rank is printed as a plain number, with no ordinal suffix or padding.
  DesignSystemText(
    text = rank.toString(),
    style = DesignSystemTypography.Style.Text2Strong,
  )
}
