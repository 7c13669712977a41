/*
 * Builds the ticket carousel screen: a horizontal pager of scrollable ticket columns, with a
 * quantity header laid over the top and the current ticket's action bar over the bottom. The pager
 * is the blur source of one shared HazeState, which the header pill, the close button and the
 * action bar sample. The settled page picks the current ticket, which drives the header text, the
 * group name and the action bar, and that ticket is reported through onTicketChanged. Each column
 * starts with a spacer sized by ticketCarouselCardTop, which adds up the header's layout so the
 * card sits just below it.
 */
package com.galrotro.android.glowupticketscarousel.view

import android.text.format.DateFormat
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLocale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.galrotro.android.R
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarComposables
import com.galrotro.android.dayofevent.ui.view.shared.compose.buildTicketActionBarProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.animation.Crossfade
import com.galrotro.android.design.compose.component.control.button.DesignSystemButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonShape
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.ExpandableText
import com.galrotro.android.design.compose.component.text.ExpandableTextButtonScope
import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata
import com.galrotro.domain.common.model.party.PartyType
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.TicketFaceFieldMeta
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.formatting.date.compose.dateFormatter
import com.valentinilk.shimmer.shimmer
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Horizontally paged ticket carousel with a quantity header on top and the action bar
 * of the current ticket at the bottom.
 */
@Composable
internal fun TicketCarouselPager(
    pagerState: PagerState,
    tickets: ImmutableList<TicketWithMetadata>,
    isPass: Boolean,
    actions: TicketCarouselActions,
    onClose: () -> Unit,
    focus: TicketStackFocus?,
    modifier: Modifier = Modifier,
) {
    // An empty list returns before any indexing, since currentIndex would clamp to -1 and
    // tickets[-1] would throw.
    if (tickets.isEmpty()) return

    // derivedStateOf reads settledPage, so the index changes only once a swipe settles, not while
    // dragging. Clamping covers a list that shrank: settled page 4 with three tickets gives 2. The
    // state is rebuilt when tickets changes.
    val currentIndex by remember(tickets) {
        derivedStateOf {
            pagerState.settledPage.coerceAtMost(tickets.lastIndex)
        }
    }

    val shownTicket = tickets[currentIndex].ticket
    // Runs on first composition and again whenever the settled index changes or the ticket id at
    // that index changes, so a ticket replaced on the same page is reported too.
    LaunchedEffect(currentIndex, shownTicket.id) {
        actions.onTicketChanged(shownTicket)
    }

    // Blur source sampled by the header items and the action bar via hazeEffect.
    val hazeState = remember { HazeState() }

    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // As haze source, the pager is what the overlaid header and action bar blur. The 20dp side
        // padding lets neighbouring pages show at the edges.
        HorizontalPager(
            modifier = Modifier
                .fillMaxSize()
                .hazeSource(hazeState),
            state = pagerState,
            contentPadding = PaddingValues(
                start = 20.dp,
                end = 20.dp,
            ),
            pageSpacing = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
            flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
            ),
            verticalAlignment = Alignment.Top,
        ) { page ->
            val ticketWithMetadata = tickets[page]
            // isCurrentPage follows currentPage, which switches mid-swipe, while isFocused follows
            // the settled index; only isCurrentPage resets a column's scroll.
            TicketColumn(
                ticketWithMetadata = ticketWithMetadata,
                isCurrentPage = page == pagerState.currentPage,
                bottomContentSpacing = 60.dp,
                focus = focus,
                isFocused = page == currentIndex,
                onTicketFaceClick = {},
            )
        }

        // Keeps the first ticket of each group id, in list order; its size tells whether more than
        // one group is present.
        val distinctGroups = remember(tickets) {
            tickets.distinctBy { it.ticketGroup.id }
        }

        val ticketWithMetadata = tickets[currentIndex]
        val ticketGroup = ticketWithMetadata.ticketGroup
        // Group name and per-group count apply only in focus mode with several groups. E.g. group
        // A has 3 tickets, group B has 2, and B is focused: the header counts 2 and names B.
        // Without focus it counts all 5 and shows no name.
        val showGroupName = focus != null && distinctGroups.size > 1
        val visibleTickets = if (showGroupName) {
            tickets.filter { it.ticketGroup.id == ticketGroup.id }
        } else {
            tickets
        }
        val untitledGroupName = stringResource(R.string.ticket_group_name_untitled)
        // Pass wording in the header depends on whether any counted ticket has a passType, not on
        // isPass, which only feeds the action bar.
        val hasPasses = visibleTickets.any { it.ticketGroup.passType != null }

        val groupName = if (showGroupName) {
            // An empty compact name counts as none, so it can never be shared.
            val compactName = ticketWithMetadata.compactName(untitledGroupName).takeIf { it.isNotEmpty() }
            val isNameShared = compactName != null && distinctGroups.any { other ->
                other.ticketGroup.id != ticketGroup.id && other.compactName(untitledGroupName) == compactName
            }
            if (isNameShared) {
                // Another group has the same name, so tell them apart by their details
                val details = if (ticketGroup.passType != null) {
                    // Joins every meta value except the pass title with a middle dot, then adds
                    // the group's ticket count, e.g. "Gold · Floor · 3x", and prefixes the compact
                    // name and a comma.
                    val passMeta = ticketGroup.ticketMeta
                        .filter { it.type != TicketMeta.Type.PASS_TITLE }
                        .joinToString(" \u00b7 ") { it.value.orEmpty() }
                    val passDetails = listOf(passMeta, "${ticketGroup.tickets.size}x")
                        .filter { it.isNotEmpty() }
                        .joinToString(" \u00b7 ")
                    listOf(compactName, passDetails).joinToString(", ")
                } else {
                    // Seat groups use section and row as label-value pairs, e.g. "Section 101, Row
                    // F".
                    ticketGroup.ticketMeta
                        .filter { it.type == TicketMeta.Type.SECTION || it.type == TicketMeta.Type.ROW }
                        .joinToString(", ") { "${it.label} ${it.value}" }
                }
                // Only the seat branch can be empty, since the pass details always hold the count;
                // in that case the compact name is kept.
                details.takeIf { it.isNotEmpty() } ?: compactName
            } else {
                compactName
            }
        } else {
            null
        }

        // The header shows the settled ticket's nav title and date, and groupId lets the pill
        // reset its toggle when the group changes.
        TicketQuantityHeader(
            ticketCount = visibleTickets.size,
            isPass = hasPasses,
            headerInfo = headerEventInfo(ticketWithMetadata),
            groupName = groupName,
            groupId = ticketGroup.id,
            onClose = onClose,
            hazeState = hazeState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = 20.dp)
                .statusBarsPadding(),
        )

        val ticket = ticketWithMetadata.ticket
        // Ticket-level actions take precedence over the group's, and with neither the bar is built
        // from an empty list. The callbacks capture the settled page's ticket.
        val actionBarProps = (
            ticket.actions
                ?: ticketGroup.actions
                ?: emptyList()
            ).buildTicketActionBarProps(
            ticket.googleWalletUrl,
            isPass,
            { actions.onSendClick(ticket) },
            { actions.onSellClick(ticketWithMetadata) },
            { actions.onPartyClick() },
            { actions.onCreatePartyClick(ticket) },
            { actions.onGoogleWalletClick(ticket) },
        )
        Crossfade(
            targetState = actionBarProps,
            label = "action-bar-transition",
            modifier = Modifier.align(Alignment.BottomCenter),
            contentKey = { props -> props::class },
        ) { props ->
            TicketsActionBarComposables.TicketsActionBar(
                props = props,
                hazeState = hazeState,
            )
        }
    }
}

/**
 * Lays out a 36dp spacer, a centred column holding the optional nav title and the quantity pill,
 * and the close button. The 8dp top padding, 8dp title spacer, 36dp minimum pill height and large
 * bottom spacing are summed by ticketCarouselCardTop, so changing one here means changing it there
 * to keep cards below the header.
 */
@Composable
internal fun TicketQuantityHeader(
    ticketCount: Int,
    isPass: Boolean,
    headerInfo: HeaderEventInfo?,
    groupName: String?,
    groupId: String,
    onClose: () -> Unit,
    hazeState: HazeState,
    modifier: Modifier = Modifier,
) {
    // The count serves both as the plural selector and as the format argument.
    val ticketType = if (isPass) {
        pluralStringResource(R.plurals.sg_passes_count, ticketCount, ticketCount)
    } else {
        pluralStringResource(R.plurals.sg_tickets_count, ticketCount, ticketCount)
    }
    val locale = LocalLocale.current.platformLocale
    // Asks the platform for the locale's best pattern for abbreviated weekday, month and day. It
    // is recomputed only when the locale changes.
    val dateFormatPattern = remember(locale) {
        DateFormat.getBestDateTimePattern(locale, "EEEMd")
    }
    val formatter = dateFormatter(dateFormatPattern, locale)

    val eventDate = headerInfo?.eventDate
    // With no header info, or with a date to be announced, only the count is shown.
    val quantityText = if (eventDate != null) {
        stringResource(R.string.ticket_quantity_with_event_date, ticketType, formatter.value(eventDate))
    } else {
        ticketType
    }

    // Absolute spacing keeps the spacer on the left and the close button on the right, even in
    // right-to-left layouts.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = 8.dp,
                bottom = DesignSystemTheme.dimensions.contentVerticalSpacingLarge,
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Absolute.spacedBy(20.dp),
    ) {
        // Balances the close button so the content stays centered
        Spacer(
            modifier = Modifier
                .width(36.dp),
        )

        // Takes the width left over after the two side items and gaps; headerNavTitleWrapHeight
        // assumes this width when it counts title lines.
        Column(
            modifier = Modifier
                .weight(1f, fill = true),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (headerInfo != null) {
                // Capped at two clipped lines, the same limits used to measure the title for the
                // card offset.
                DesignSystemText(
                    text = headerInfo.navTitle,
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    overflow = TextOverflow.Clip,
                )

                Spacer(
                    modifier = Modifier
                        .height(8.dp),
                )
            }

            // The 36dp minimum matches the side items and the fixed 36dp in ticketCarouselCardTop.
            Box(
                modifier = Modifier
                    .heightIn(min = 36.dp),
                contentAlignment = Alignment.Center,
            ) {
                QuantityPill(
                    ticketCount = quantityText,
                    groupName = groupName,
                    groupId = groupId,
                    hazeState = hazeState,
                )
            }
        }

        // Blurs the pager behind it through the shared haze state, like the pill does.
        DesignSystemNavButton(
            icon = DesignSystemNavButtonIcon.Close,
            onClick = onClose,
            backgroundColor = DesignSystemTheme.colors.palette.white,
            iconColor = DesignSystemTheme.colors.iconPrimaryAlt,
            rippleColor = DesignSystemTheme.colors.palette.blackAlpha08,
            borderColor = DesignSystemTheme.colors.palette.white.copy(alpha = 0.04f),
            borderWidth = 0.5.dp,
            modifier = Modifier
                .quantityHeaderItemHaze(hazeState),
        )
    }
}

/**
 * Returns null when the ticket has no non-blank nav title override. The header then drops both the
 * title and the date, even if a schedule exists. Without a schedule, the date is null.
 */
fun headerEventInfo(ticketWithMetadata: TicketWithMetadata): HeaderEventInfo? {
    val navTitle = ticketWithMetadata.ticket.ticketFaceFieldMeta?.titleNavOverride?.takeIf { it.isNotBlank() } ?: return null
    // A date to be announced is not shown
    val eventDate = ticketWithMetadata.schedule
        ?.let { sch ->
            if (sch.eventDateTbd) null else sch.eventStartLocal
        }

    return HeaderEventInfo(navTitle = navTitle, eventDate = eventDate)
}

@Composable
internal fun ShimmerTicketFacePlaceholder() {
    // Uses the same width-to-height ratio as the cards in DeckGeometry and is clipped to
    // TicketShape in its own layer, so the shimmer stays inside the ticket outline.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.6955645f)
            .graphicsLayer(
                shape = TicketShape,
                clip = true,
                compositingStrategy = CompositingStrategy.Offscreen,
            )
            .shimmer()
            .background(color = DesignSystemTheme.colors.palette.grayLight),
    )
}

@Composable
internal fun QuantityPill(
    ticketCount: String,
    groupName: String?,
    groupId: String,
    hazeState: HazeState,
    modifier: Modifier = Modifier,
) {
    // Not keyed to the group; the effect below resets it instead.
    val isGroupNameVisible = remember { mutableStateOf(true) }
    val wasToggledByUser = remember { mutableStateOf(false) }
    val hasGroupName = groupName != null

    // Show the group name again whenever the group changes.
    LaunchedEffect(hasGroupName, groupId) {
        isGroupNameVisible.value = hasGroupName
        wasToggledByUser.value = false
    }

    val shape = RoundedCornerShape(18.dp)
    val groupDescription = if (groupName != null) {
        stringResource(R.string.ticket_carousel_group_description, groupName, ticketCount)
    } else {
        null
    }

    // Background, border and blur come first, so the tap area and the content description cover
    // the whole pill and the padding sits inside them. animateContentSize springs the pill's size
    // when the group line appears or the count text changes length.
    val containerModifier = modifier
        .quantityHeaderItemBackground(hazeState, shape)
        .then(
            if (hasGroupName) {
                // Only a pill with a group name can be tapped, and each tap flips the group line.
                Modifier.clickable(role = Role.Button) {
                    isGroupNameVisible.value = !isGroupNameVisible.value
                    wasToggledByUser.value = true
                }
            } else {
                Modifier
            },
        )
        .then(
            if (groupDescription != null) {
                // Merges the pill's texts into one accessibility description built from the group
                // name and the count.
                Modifier.semantics(mergeDescendants = true) { contentDescription = groupDescription }
            } else {
                Modifier
            },
        )
        .animateContentSize(
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioLowBouncy,
                stiffness = Spring.StiffnessMediumLow,
            ),
        )
        .padding(horizontal = 12.dp, vertical = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped)

    Column(
        modifier = containerModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AnimatedContent(
            targetState = ticketCount,
            transitionSpec = {
                (fadeIn() + expandVertically()).togetherWith(fadeOut() + shrinkVertically())
            },
            label = "quantity-pill-count",
        ) { targetState ->
            DesignSystemText(
                text = targetState,
                style = DesignSystemTypography.Style.Text5,
                color = whiteAlpha80TextColor(),
            )
        }

        // Null while there is no name or while it is toggled off, so the line fades and collapses
        // instead of vanishing.
        AnimatedContent(
            targetState = groupName.takeIf { groupName != null && isGroupNameVisible.value },
            transitionSpec = {
                (fadeIn() + expandVertically()).togetherWith(fadeOut() + shrinkVertically())
            },
            label = "quantity-pill-group-name",
        ) { targetState ->
            if (targetState != null) {
                DesignSystemText(
                    text = targetState,
                    style = DesignSystemTypography.Style.Text5,
                    color = whiteAlpha80TextColor(),
                )
            }
        }
    }
}

@Composable
private fun whiteAlpha80TextColor(): DesignSystemTypography.CustomColor {
    val whiteAlpha80 = DesignSystemTheme.colors.palette.whiteAlpha80
    // Remembered per color, so each recomposition passes the same CustomColor instance until the
    // palette value changes.
    return remember(whiteAlpha80) {
        object : DesignSystemTypography.CustomColor {
            @Composable override fun composeColor(): Color = whiteAlpha80
        }
    }
}

@Composable
private fun Modifier.quantityHeaderItemBackground(
    hazeState: HazeState,
    shape: Shape,
): Modifier {
    // clip(shape) before border+haze so the haze stays inside the rounded corners.
    val clipped = clip(shape)
    // Draws a hairline border in 4% white along the same rounded shape.
    val bordered = clipped.border(
        width = 0.5.dp,
        color = DesignSystemTheme.colors.palette.white.copy(alpha = 0.04f),
        shape = shape,
    )
    val hazed = bordered.quantityHeaderItemHaze(hazeState)
    val backgroundColor = DesignSystemTheme.colors.palette.blackAlpha08
    return hazed.background(
        color = backgroundColor,
        shape = shape,
    )
}

@Composable
fun Modifier.quantityHeaderItemHaze(
    hazeState: HazeState,
): Modifier {
    // Starts from an unspecified style and sets only the tint color; the block turns blur on. Both
    // the pill and the close button use it.
    val hazeStyle = HazeStyle.Unspecified.copy(
        backgroundColor = DesignSystemTheme.colors.palette.blackAlpha08,
    )

    // `hazeEffect` is responsible for applying the background blur effect.
    return this.hazeEffect(
        state = hazeState,
        style = hazeStyle,
    ) {
        blurEnabled = true
    }
}

/**
 * This is the card's top offset below the overlaid header. For example, with a 24dp status bar, no
 * nav title and a 24dp large spacing, it is 24 + 8 + 36 + 24 = 92dp.
 */
@Composable
fun ticketCarouselCardTop(ticketWithMetadata: TicketWithMetadata): Dp {
    // Uses the same header info as the header itself, so a ticket without a nav title adds 0dp.
    val headerInfo = headerEventInfo(ticketWithMetadata)
    val navTitleHeight = if (headerInfo != null) {
        // Adds one line plus the 8dp spacer, and one more line when the title wraps. E.g. with a
        // 24dp line height and a two-line title: 24 + 8 + 24 = 56dp.
        headerNavTitleHeight() + headerNavTitleWrapHeight(headerInfo.navTitle)
    } else {
        0.dp
    }
    // Status bar, the header's 8dp top padding, header row (36dp plus the optional nav title) and
    // the spacing below it
    return WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 8.dp + (36.dp + navTitleHeight) +
        DesignSystemTheme.dimensions.contentVerticalSpacingLarge
}

@Composable
private fun headerNavTitleHeight(): Dp {
    val lineHeight = with(LocalDensity.current) {
        DesignSystemTheme.typography.text1Strong.textStyle.lineHeight.toDp()
    }
    return lineHeight + 8.dp
}

@Composable
private fun headerNavTitleWrapHeight(navTitle: String): Dp {
    val style = DesignSystemTheme.typography.text1Strong.textStyle
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // The title column gets the screen width less the 20dp margins, the two 36dp side items and
    // the two 20dp gaps between them
    val maxWidth = with(density) {
        (LocalConfiguration.current.screenWidthDp.dp - 152.dp).coerceAtLeast(0.dp).roundToPx()
    }
    // Measured with the header's style, two-line limit and clipping, so lineCount is 1 or 2 for
    // non-empty text. It is remeasured only when the title, style, width or measurer change. E.g.
    // a 411dp screen leaves 259dp for the title.
    val lineCount = remember(navTitle, style, maxWidth, textMeasurer) {
        textMeasurer.measure(
            text = navTitle,
            style = style,
            overflow = TextOverflow.Clip,
            maxLines = 2,
            constraints = Constraints(maxWidth = maxWidth),
        ).lineCount
    }
    // Extra height for lines beyond the first: 0 for one line, one line height for two.
    return with(density) { style.lineHeight.toDp() } * (lineCount - 1)
}

@Composable
internal fun TicketColumn(
    ticketWithMetadata: TicketWithMetadata,
    isCurrentPage: Boolean,
    bottomContentSpacing: Dp,
    focus: TicketStackFocus?,
    isFocused: Boolean,
    onTicketFaceClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()

    // Scrolls a page back to its top once it stops being the current page, so returning to it
    // starts at the card top.
    LaunchedEffect(isCurrentPage) {
        if (!isCurrentPage) {
            scrollState.scrollTo(0)
        }
    }

    if (focus != null && isFocused) {
        // Scrolls the focused card to its top when focus starts or changes.
        LaunchedEffect(focus, scrollState) {
            scrollState.scrollTo(0)
        }
    }

    // Hidden while another card in the stack is focused and this one isn't revealed yet
    val contentAlpha = remember(focus, isFocused) {
        { if (focus != null && !isFocused && !focus.isRevealed()) 0f else 1f }
    }

    // Because nestedScroll comes before verticalScroll, the focus connection is the parent of this
    // scroll. It sees each drag before the column scrolls, and it gets whatever the column leaves
    // over, such as a downward pull at the top.
    Column(
        modifier = modifier
            .then(
                if (focus != null) Modifier.nestedScroll(focus.swipeToDismiss) else Modifier,
            )
            .verticalScroll(scrollState),
    ) {
        // Pushes the card below the overlaid header, whose height depends on this ticket's nav
        // title.
        Spacer(
            modifier = Modifier
                .height(ticketCarouselCardTop(ticketWithMetadata)),
        )

        // True when there is no nav transition, or when the transition rests at Visible with no
        // change underway.
        val isEntrance = LocalNavTransition.current
            ?.let { it.initialState == it.targetState && it.targetState == EnterExitState.Visible }
            ?: true

        // Holds the card's space with the same ratio while the card is hidden, so the footer and
        // the scroll range stay unchanged.
        if (focus != null && !isFocused && !focus.isRevealed()) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.6955645f),
            )
        } else {
            Crossfade(
                targetState = isEntrance,
                label = "ticket-face-transition",
                modifier = Modifier.graphicsLayer {
                    // Evaluated inside graphicsLayer, so the value is read at draw time rather
                    // than during composition.
                    alpha = contentAlpha()
                },
            ) { isArrived ->
                TicketFace(
                    modifier = Modifier,
                    metadata = ticketWithMetadata,
                    onClick = onTicketFaceClick,
                    onSeatAttributesClick = {},
                    onNotesClick = {},
                    onMapClick = {},
                    onFooterClick = {},
                )
            }
        }

        val footerNotes = ticketWithMetadata.ticket.ticketFaceFieldMeta?.footerNotes.orEmpty()
        // Footer cards appear only for non-empty notes and fade together with the card.
        if (footerNotes.isNotEmpty()) {
            Spacer(modifier = Modifier.height(20.dp))
            FooterNotesCard(
                modifier = Modifier.graphicsLayer {
                    alpha = contentAlpha()
                },
                notes = footerNotes,
            )
        }

        // Leaves room for the navigation bar and the overlaid action bar, so the last content can
        // scroll clear of them. E.g. a 48dp inset, the pager's 60dp and a 24dp large spacing give
        // 132dp.
        Spacer(
            modifier = Modifier
                .height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + (bottomContentSpacing + DesignSystemTheme.dimensions.contentVerticalSpacingLarge)),
        )
    }
}

@Composable
public fun FooterNotesCard(
    modifier: Modifier = Modifier,
    notes: List<TicketFaceFieldMeta.FooterNote>,
) {
    // A 4% white layer over black gives the card's dark tint. The clip comes first, so both fills
    // follow the 24dp corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(DesignSystemTheme.colors.palette.black)
            .background(DesignSystemTheme.colors.palette.white.copy(alpha = 0.04f))
            .fillMaxWidth()
            .wrapContentHeight()
            .paddingLayoutMargins(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // Expanded state is remembered by position in the loop, so it belongs to an index rather
        // than to a particular note.
        notes.forEachIndexed { index, note ->
            var isExpanded by remember { mutableStateOf(false) }
            FooterNote(
                note = note,
                isExpanded = isExpanded,
                onExpandedChange = { isExpanded = it },
            )
            // Dividers go only between notes, with none after the last.
            if (index != notes.lastIndex) {
                Divider(
                    modifier = Modifier
                        .padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
                    color = DesignSystemTheme.colors.palette.whiteAlpha08,
                    thickness = Dp.Hairline,
                )
            }
        }
    }
}

@Composable
internal fun FooterNote(
    note: TicketFaceFieldMeta.FooterNote,
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // Label and value are each optional; a note with neither renders an empty column.
        note.label?.let { label ->
            DesignSystemText(
                modifier = Modifier,
                text = label,
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.PrimaryAlt,
            )
        }

        note.value?.let { value ->
            val whiteAlpha64 = DesignSystemTheme.colors.palette.whiteAlpha64
            val textColor = remember(whiteAlpha64) {
                object : DesignSystemTypography.CustomColor {
                    @Composable override fun composeColor(): Color = whiteAlpha64
                }
            }
            // Collapsed to two lines. The card owns the expanded state through onExpandedChange,
            // and changes in whether the text can expand are ignored.
            ExpandableText(
                text = value,
                maxLines = 2,
                isExpanded = isExpanded,
                onExpandableChanged = {},
                onExpandedChanged = onExpandedChange,
                modifier = Modifier.padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
                style = DesignSystemTypography.Style.Text3,
                color = textColor,
                buttonContent = { FooterNotesExpandButton(this) },
            )
        }
    }
}

@Composable
internal fun FooterNotesExpandButton(scope: ExpandableTextButtonScope) {
    // The label follows the scope's expanded flag.
    val label = if (scope.isExpanded) {
        stringResource(R.string.read_less)
    } else {
        stringResource(R.string.read_more)
    }
    val iconColor = DesignSystemTheme.colors.palette.whiteAlpha80

    // Rotate chevron 180° when expanded
    val iconRotation by animateFloatAsState(
        targetValue = if (scope.isExpanded) 180f else 0f,
        label = "iconRotation",
    )

    Spacer(
        modifier = Modifier
            .height(12.dp),
    )

    DesignSystemButton(
        size = DesignSystemButtonSize.Small,
        shape = DesignSystemButtonShape.Pill,
        onClick = { scope.onToggle() },
        padding = PaddingValues(
            start = DesignSystemTheme.dimensions.contentHorizontalSpacingSmall,
            top = DesignSystemTheme.dimensions.contentHorizontalSpacingSmall,
            end = 12.dp,
            bottom = DesignSystemTheme.dimensions.contentHorizontalSpacingSmall,
        ),
    ) {
        Text(
            text = label,
            color = iconColor,
        )
        // Decorative, so it has no content description; the label carries the meaning.
        Icon(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            tint = iconColor,
            modifier = Modifier.rotate(iconRotation),
        )
    }
}

/**
 * Renders TicketCard in light and dark themes for each provider value.
 */
@Suppress("LambdaShouldBeLinkedToASandboxAnnotation")
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
@PreviewLightDark
private fun TicketCard_NoIcon(@PreviewParameter(TicketWithMetadataPreviewProvider::class) ticket: TicketWithMetadata) {
    DesignSystemTheme(GalroTroTheme) {
        TicketCard(
            ticketWithMetadata = ticket,
            loadBitmap = { FutureTarget.ultimate(Color.Red) },
        )
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
@PreviewLightDark
@Suppress("LambdaShouldBeLinkedToASandboxAnnotation")
private fun TicketCard_NoName(@PreviewParameter(TicketWithMetadataPreviewProvider::class) ticket: TicketWithMetadata) {
    DesignSystemTheme(GalroTroTheme) {
        TicketCard(
            ticketWithMetadata = ticket.copy(ownerName = null),
            loadBitmap = { FutureTarget.ultimate(Color.Red) },
        )
    }
}

@Composable
@PreviewLightDark
private fun TicketCard_EmptyPlaceholder() {
    // Passes null ticket data instead of a provider value.
    DesignSystemTheme(GalroTroTheme) {
        TicketCard(
            ticketWithMetadata = null,
            loadBitmap = { FutureTarget.ultimate(Color.Red) },
        )
    }
}

/**
 * Supplies eight preview tickets: a host and a guest party ticket, each also as a friend-party
 * invitation, plus the first and last tickets of two groups.
 */
internal class TicketWithMetadataPreviewProvider() : PreviewParameterProvider<TicketWithMetadata> {

    private val partiesHostTicketWithMetadata =
        gliTicketGroup.toTicketsWithMetadata(
            seatAttributes = persistentListOf(),
            partiesClaimedProps = null,
            coverProps = null,
        )

    /**
     * Copies the party with the FRIEND_PARTY type; a null party stays null.
     */
    private val partiesHostTicketWithMetadataAsInvitation =
        partiesHostTicketWithMetadata
            .first()
            .copy(party = partiesHostTicketWithMetadata.first().party?.copy(partyType = PartyType.FRIEND_PARTY))

    /**
     * The guest ticket differs from the host one only by its claimed props.
     */
    private val partiesGuestTicketWithMetadata =
        partiesHostTicketWithMetadata
            .first()
            .copy(partiesClaimedProps = partiesClaimedProps)

    private val partiesGuestTicketWithMetadataAsInvitation =
        partiesGuestTicketWithMetadata
            .copy(party = partiesGuestTicketWithMetadata.party?.copy(partyType = PartyType.FRIEND_PARTY))

    private val groupTicketWithMetadata =
        gaTwoTicketGroup.toTicketsWithMetadata(
            seatAttributes = persistentListOf(),
            partiesClaimedProps = null,
            coverProps = null,
        )

    private val originalTicketsWithMetadata =
        gliTwoTicketsGroup.toTicketsWithMetadata(
            seatAttributes = persistentListOf(),
            partiesClaimedProps = null,
            coverProps = null,
        )

    override val values: Sequence<TicketWithMetadata> = sequenceOf(
        partiesHostTicketWithMetadata.first(),
        partiesHostTicketWithMetadataAsInvitation,
        partiesGuestTicketWithMetadata,
        partiesGuestTicketWithMetadataAsInvitation,
        groupTicketWithMetadata.first(),
        groupTicketWithMetadata.last(),
        originalTicketsWithMetadata.first(),
        originalTicketsWithMetadata.last(),
    )
}
