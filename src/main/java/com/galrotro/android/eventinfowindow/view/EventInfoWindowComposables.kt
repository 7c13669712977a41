/*
 * Shows an event's details screen with a header that collapses under a pinned toolbar as the user
 * scrolls. Screen builds the model and effects, gets props from the presentation layer, and hands
 * them to ContentScreen. ContentScreen stacks the scrolling body, a date overlay and the pinned
 * toolbar in one Box. A nested scroll connection offers each vertical drag to a shared toolbar
 * state before the column scrolls. That state's collapsed fraction drives the status bar style,
 * the date's position and opacity, and the toolbar's tint and divider, while user actions go back
 * through callbacks on the props.
 */
package com.galrotro.android.eventinfowindow.view

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonIconSpec
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.NavigationBarAppearance
import com.galrotro.android.design.compose.component.scaffold.StatusBarAppearance
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowModel
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowPresentation
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowProps
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowProvidedEffects
import com.galrotro.android.image.compose.SgImage
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.formatting.date.compose.formattedEventDayDateTimeUnpretty
import com.galrotro.oolong.compose.presentationProps

/**
 * Stateless holder for the screen's composables; all state lives in remembered values and the
 * props passed down.
 */
internal object EventInfoWindowComposables {

    @Composable
    fun Screen(
        event: Event,
        isHiddenEvent: Boolean,
        promotions: EventPromotions?,
        onClose: () -> Unit,
    ) {
        val context = LocalContext.current

        // Remembered per Context, so a new effects object is built only when the context changes;
        // closing is forwarded to onClose.
        val effects = remember(context) { EventInfoWindowProvidedEffectsImpl(context) { onClose() } }
        val nullableEventInfoWindowProps =
            presentationProps<EventInfoWindowPresentation, EventInfoWindowProps, EventInfoWindowProvidedEffects>(
                {
                    // The first model always starts untracked and with no tracking error; later
                    // values come from the presentation.
                    EventInfoWindowModel(
                        event = event,
                        isHiddenEvent = isHiddenEvent,
                        promotions = promotions,
                        isTracked = false,
                        trackingError = null,
                    )
                },
                { it },
                effects,
            ).value

        // Nothing is drawn until the presentation has produced its first props
        val props = nullableEventInfoWindowProps ?: return

        // Only reached once props are non-null, so ContentScreen never sees a missing event.
        ContentScreen(props)
    }

    @Composable
    fun ContentScreen(
        props: EventInfoWindowProps,
    ) {
        val event = props.event

        // Shared by the nested scroll connection, the collapse limit effect and every
        // fraction-driven visual below, so it must be the same remembered instance for all of
        // them.
        val toolbarState = remember { EventInfoWindowToolbarState() }
        val density = LocalDensity.current
        val background = DesignSystemTheme.colors.backgroundPrimary
        // Collapse stops once the header's bottom reaches the toolbar, which is 56dp tall below
        // the status bar inset. For example, at density 2.5 with a 60 px status bar the threshold
        // is 140 + 60 = 200 px.
        val navThresholdPx = with(density) {
            val statusBarPx = WindowInsets.statusBars.getTop(this)
            56.dp.roundToPx() + statusBarPx
        }

        // Keyed on both inputs, so the limit is recomputed when the header is measured or the
        // inset changes. With totalHeight 800 and threshold 200 the limit is 600 px; a header
        // shorter than the threshold gives 0 and cannot collapse.
        LaunchedEffect(toolbarState.totalHeight, navThresholdPx) {
            // The header may only collapse until it reaches the pinned toolbar
            toolbarState.maxCollapseOffset =
                (toolbarState.totalHeight - navThresholdPx).coerceAtLeast(0).toFloat()
        }

        // Remembered once; it reads toolbarState at call time, so it stays current without being
        // rebuilt.
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                /**
                 * Pre-scroll runs before the verticalScroll below, so the toolbar state can take
                 * part of the drag first. Only the returned y amount counts as consumed, the x
                 * axis never is, and the rest goes to the column.
                 */
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                    Offset(0f, toolbarState.consumeScroll(available.y))
            }
        }

        // derivedStateOf makes readers update only when the computed fraction actually changes,
        // not on every scroll delta that leaves it the same.
        val toolbarFraction = remember {
            derivedStateOf { toolbarState.collapsedFraction }
        }

        // Kept across recompositions until a different event arrives; the formatted string is
        // rebuilt each composition from it.
        val eventDateTime = remember(event) { event.eventDateTime }
        val formattedDayDate = eventDateTime.formattedEventDayDateTimeUnpretty()

        // Written from the overlay's size and layer callbacks; the offset is read back only inside
        // the same layer block.
        val overlayHeightPx = remember { mutableFloatStateOf(0f) }
        val overlayOffsetPx = remember { mutableFloatStateOf(0f) }

        val statusBarTopPx = WindowInsets.statusBars.getTop(density).toFloat()
        // Both title offsets include the status bar inset. At density 2.5 with a 60 px inset,
        // collapsed is 25 + 60 = 85 px and expanded is 75 + 60 = 135 px.
        val collapsedTitleOffsetPx = with(density) { 10.dp.toPx() } + statusBarTopPx
        val expandedTitleOffsetPx = with(density) { 30.dp.toPx() } + statusBarTopPx

        // The switch happens strictly above half collapsed; a fraction of exactly 0.5 still uses
        // DARK.
        val barColor = if (toolbarFraction.value > 0.5f) SystemBarsStyle.LIGHT else SystemBarsStyle.DARK
        StatusBarAppearance(barColor)
        NavigationBarAppearance()

        // Box children draw in order, so the date overlay sits above the content and the toolbar
        // above both.
        DesignSystemScaffold {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(background),
            ) {
                ScrollableContent(
                    props = props,
                    nestedScrollConnection = nestedScrollConnection,
                )

                // The date slides up into the pinned toolbar as the header collapses
                DesignSystemText(
                    text = formattedDayDate,
                    style = DesignSystemTypography.Style.Text3Strong,
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .onSizeChanged { overlayHeightPx.floatValue = it.height.toFloat() }
                        .graphicsLayer {
                            // Reading the fraction inside graphicsLayer confines updates to the
                            // layer instead of recomposing the text. With the offsets above and
                            // fraction 0.5, translationY is 135 + (85 − 135) × 0.5 = 110 px and
                            // alpha is 0.5.
                            val fraction = toolbarFraction.value
                            overlayOffsetPx.floatValue =
                                expandedTitleOffsetPx + (collapsedTitleOffsetPx - expandedTitleOffsetPx) * fraction
                            translationY = overlayOffsetPx.floatValue
                            alpha = fraction
                        },
                )

                // Reads the fraction during composition, so ContentScreen recomposes when it
                // changes and the toolbar gets the new alpha.
                PinnedToolbar(
                    alpha = toolbarFraction.value,
                    onBackClick = props.onCloseClicked,
                )
            }
        }
    }

    /**
     * Toolbar whose icon tint, button backdrop and divider all follow alpha, the collapsed
     * fraction from 0 (expanded) to 1 (collapsed).
     */
    @Composable
    fun PinnedToolbar(
        alpha: Float,
        onBackClick: () -> Unit,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.statusBars),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Tint goes from white over the expanded header to near-black once collapsed;
                    // at alpha 0.5 it is halfway between.
                    val iconTint = lerp(Color.White, Color(0xFF1A1A1A), alpha)
                    // The backdrop is black at 30% opacity when expanded and fades to fully
                    // transparent at alpha 1; clip(CircleShape) before background makes the
                    // rectangle draw as a circle.
                    IconButton(
                        onClick = onBackClick,
                        modifier = Modifier
                            .size(DesignSystemTheme.dimensions.iconButtonSizeSmall)
                            .clip(CircleShape)
                            .background(
                                color = Color.Black.copy(alpha = (1f - alpha) * 0.3f),
                                shape = RectangleShape,
                            ),
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.sg_ic_arrow_back_white_24dp),
                            contentDescription = stringResource(R.string.sg_back),
                            tint = iconTint,
                        )
                    }
                }
            }

            // Hidden while expanded and fading in with the collapse; clip keeps its drawing inside
            // its own bounds.
            DesignSystemDivider(
                modifier = Modifier.graphicsLayer {
                    this.alpha = alpha
                    clip = true
                },
            )
        }
    }

    /**
     * Vertical body of the screen: optional error and promotions, then location, links and
     * performers, with the nested scroll connection attached.
     */
    @Composable
    fun ScrollableContent(
        props: EventInfoWindowProps,
        nestedScrollConnection: NestedScrollConnection,
    ) {
        val context = LocalContext.current

        val scrollState = rememberScrollState()

        // nestedScroll is placed before verticalScroll so this column's scroll deltas reach the
        // toolbar connection first.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(connection = nestedScrollConnection)
                .verticalScroll(state = scrollState)
        ) {
            val trackingError = props.trackingError
            val event = props.event
            // The banner appears only while props carry a tracking error, and tapping it calls the
            // dismiss callback.
            if (trackingError != null) {
                ErrorBanner(
                    message = trackingError.getGeneralTrackingErrorMessage(context),
                    onDismiss = props.onDismissError,
                )
            }

            val currentPromotions = props.promotions
            if (currentPromotions != null) {
                // A shown promotion is matched by id against the API list and the first match is
                // passed to onPromotionShown. If no id matches, nothing is reported.
                PromotionsSection(
                    promotions = currentPromotions,
                    onPromotionClick = { promotion ->
                        currentPromotions.promotions.firstOrNull { it.id == promotion.id }?.let(props.onPromotionShown)
                    },
                )
            }

            DesignSystemDivider()

            DesignSystemText(
                text = stringResource(R.string.event_info_window_location),
                style = DesignSystemTypography.Style.Text2Strong,
                modifier = Modifier.padding(
                    horizontal = 20.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                )
            )

            val venue = event.venue
            // Venue name is shown whenever there is a venue; the extended address line is added
            // only when it is non-null too.
            if (venue != null) {
                DesignSystemText(
                    text = venue.name,
                    style = DesignSystemTypography.Style.Text3,
                    modifier = Modifier.padding(horizontal = 20.dp)
                )

                val extendedAddress = venue.extendedAddress
                if (extendedAddress != null) {
                    DesignSystemText(
                        text = extendedAddress,
                        style = DesignSystemTypography.Style.Text4,
                        color = DesignSystemTypography.Color.Secondary,
                        modifier = Modifier.padding(
                            start = 20.dp,
                            top = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
                            end = 20.dp,
                        )
                    )
                }
            }

            // The directions link is shown even when the event has no venue.
            DesignSystemText(
                text = stringResource(R.string.event_info_window_get_directions),
                style = DesignSystemTypography.Style.Text3Strong,
                color = DesignSystemTypography.Color.Link,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                        end = 20.dp,
                    )
                    .clickable { props.onGetDirectionsClicked() },
            )

            // The "more events" link needs the venue's name for its text, so it is omitted when
            // there is no venue.
            event.venue?.let { moreEventsVenue ->
                DesignSystemText(
                    text = stringResource(R.string.event_info_window_more_events, moreEventsVenue.name),
                    style = DesignSystemTypography.Style.Text3Strong,
                    color = DesignSystemTypography.Color.Link,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                            end = 20.dp,
                        )
                        .clickable { props.onMoreEventsClicked() },
                )
            }

            DesignSystemSpacer(Spacing.Vertical.Medium)

            DesignSystemDivider()

            // A missing performer list is treated as empty, which makes PerformersSection draw
            // nothing, not even its header.
            PerformersSection(
                performers = event.performers.orEmpty(),
                onPerformerClick = props.onPerformerClicked,
            )

            // Takes the navigation bar's height so the last performer can scroll clear of it.
            Spacer(
                modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)
            )
        }
    }

    @Composable
    fun ErrorBanner(
        message: String,
        onDismiss: () -> Unit,
    ) {
        // clickable comes after padding, so only the area inside the padding reacts to taps.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = DesignSystemTheme.colors.backgroundCritical,
                    shape = RectangleShape,
                )
                .padding(DesignSystemTheme.dimensions.contentHorizontalSpacingSmall)
                .clickable(onClick = onDismiss),
        ) {
            DesignSystemText(
                text = message,
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Critical,
            )
        }
    }

    /**
     * Converts the API promotions into view models and lists them with dividers between and around
     * them.
     */
    @Composable
    fun PromotionsSection(
        promotions: EventPromotions,
        onPromotionClick: (EventPromotionViewModel) -> Unit,
    ) {
        val context = LocalContext.current
        // Conversion reruns only when the promotions object changes; a changed context alone does
        // not trigger it.
        val promotionViewModels = remember(promotions) {
            EventPromotionViewModel.fromPromotions(context, promotions)
        }
        // With no view models the section returns early, so it draws no dividers at all.
        if (promotionViewModels.isEmpty()) return

        // A divider goes before each item and one after the last, so 3 promotions give 4 dividers.
        promotionViewModels.forEach { promotion ->
            DesignSystemDivider()
            PromotionItem(
                promotion = promotion,
                onPromotionClick = onPromotionClick,
            )
        }
        DesignSystemDivider()
    }

    @Composable
    fun PromotionItem(
        promotion: EventPromotionViewModel,
        onPromotionClick: (EventPromotionViewModel) -> Unit,
    ) {
        // Runs when the item first enters composition and again only if its id changes, so each
        // displayed promotion is reported once rather than on every recomposition.
        LaunchedEffect(promotion.id) {
            onPromotionClick(promotion)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Image or info icon
            val imageUrl = promotion.imageUrl
            // A promotion without an image URL gets the bundled info icon at the same 48dp size,
            // which keeps text alignment the same.
            if (imageUrl != null) {
                SgImage(
                    url = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    contentScale = ContentScale.Fit,
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.billboard_info_icon),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                )
            }

            // Title and body column
            Column {
                DesignSystemText(
                    text = promotion.title,
                    style = DesignSystemTypography.Style.Text3Strong,
                )
                DesignSystemSpacer(Spacing.Vertical.Small)
                // The body is parsed as markdown into annotated text in the Text3 style.
                DesignSystemText(
                    text = buildDesignSystemAnnotatedTextFromMarkdown(
                        promotion.body,
                        DesignSystemTypography.Style.Text3,
                    ),
                    color = DesignSystemTypography.Color.Secondary,
                )
            }
        }
    }

    /**
     * Row of small secondary buttons for tracking and sharing; the share button is always present.
     */
    @Composable
    fun ButtonsRow(
        modifier: Modifier,
        showTrack: Boolean,
        isEventTracked: Boolean,
        onTrackClick: () -> Unit,
        onShareClick: () -> Unit,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            if (!showTrack) {
                // The label and heart icon both follow isEventTracked, so they always agree on the
                // tracked state.
                val trackLabel = if (isEventTracked) {
                    stringResource(R.string.browse_tracking_untrack)
                } else {
                    stringResource(R.string.browse_tracking_track)
                }
                DesignSystemTextButton(
                    onClick = onTrackClick,
                    text = trackLabel,
                    style = DesignSystemButtonStyle.Secondary,
                    size = DesignSystemButtonSize.Small,
                    spec = DesignSystemButtonIconSpec.NoTint(
                        painterResource(
                            if (isEventTracked) R.drawable.tracking_heart_tracked else R.drawable.tracking_heart_untracked
                        )
                    ),
                )
            }
            DesignSystemTextButton(
                onClick = onShareClick,
                text = stringResource(R.string.sg_menu_share),
                style = DesignSystemButtonStyle.Secondary,
                size = DesignSystemButtonSize.Small,
                spec = DesignSystemButtonIconSpec.DefaultTint(
                    painterResource(id = R.drawable.sg_ic_share)
                ),
            )
        }
    }

    /**
     * Lists performers under a header; an empty list returns early and renders nothing.
     */
    @Composable
    fun PerformersSection(
        performers: List<Performer>,
        onPerformerClick: (Performer) -> Unit,
    ) {
        if (performers.isEmpty()) return

        DesignSystemText(
            text = stringResource(R.string.event_info_window_performers),
            style = DesignSystemTypography.Style.Text2Strong,
            modifier = Modifier.padding(
                horizontal = 20.dp,
                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
            ),
        )

        Column {
            // Each row gets its own lambda that captures its performer, so a tap reports the
            // tapped performer.
            performers.forEach { performer ->
                PerformerItem(
                    performer = performer,
                    onClick = { onPerformerClick(performer) },
                )
            }
        }
    }

    @Composable
    fun PerformerItem(
        performer: Performer,
        onClick: () -> Unit,
    ) {
        // clickable is placed before padding, so the whole row, padding included, responds to
        // taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    bottom = 8.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The image may get a null URL when the performer has no images; it is cropped to a
            // 48dp circle.
            SgImage(
                url = performer.images?.squareMid,
                contentDescription = performer.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape),
            )

            Column {
                DesignSystemText(
                    text = performer.name,
                    style = DesignSystemTypography.Style.Text3Strong,
                )

                // The count line is shown only when stats and an event count exist and the count,
                // as an Int, is above zero.
                val eventCount = performer.stats?.eventCount
                if (eventCount != null) {
                    val count = eventCount.toInt()
                    if (count > 0) {
                        // The count is passed twice: first to pick the plural form, then as the
                        // number formatted into it.
                        DesignSystemText(
                            text = pluralStringResource(
                                R.plurals.event_info_window_event_count,
                                count,
                                count,
                            ),
                            style = DesignSystemTypography.Style.Text4,
                            color = DesignSystemTypography.Color.Secondary,
                        )
                    }
                }
            }
        }
    }
}
