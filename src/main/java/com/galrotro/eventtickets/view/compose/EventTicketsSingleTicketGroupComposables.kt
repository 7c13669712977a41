/*
 * Renders a group of event tickets as a horizontally swiping pager, with a page indicator, an
 * optional ownership line and an optional action bar stacked below it. The props supply the ticket
 * list, and each page picks its composable from the runtime type of its ticket props. The settled
 * pager page is reported back through the props' onScroll callback and also drives the indicator.
 * The sample ticket values and previews at the end render the group with one, four or ten
 * identical tickets of each shape.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarComposables
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.horizontalListItemSpacing
import com.galrotro.android.design.compose.component.modifier.paddingVerticalContentSmall
import com.galrotro.android.design.compose.component.modifier.paddingVerticalMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps
import com.galrotro.parties.view.mockGuestUser
import kotlinx.collections.immutable.persistentListOf

object EventTicketsSingleTicketGroupComposables {

  /**
   * Takes an optional pagerStateOverride so a caller can own and drive the pager; when it is null
   * the state is remembered here. The page count is fixed from props.tickets.size on each
   * composition.
   */
  @Composable
  internal fun EventTicketsSingleTicketGroupView(
    props: EventTicketsSingleTicketGroupViewProps,
    pagerStateOverride: PagerState? = null,
  ) {
    val pageCount = props.tickets.size
    val pagerState = pagerStateOverride ?: rememberPagerState(pageCount = { pageCount })
    // Derived from settledPage rather than currentPage, so the value changes only after a swipe or
    // fling comes to rest, not on every frame while dragging.
    val currentPage by remember { derivedStateOf { pagerState.settledPage } }

    // Keyed on the settled page, so onScroll fires once for each new resting page. It also fires
    // on first composition, which reports the starting page (normally 0).
    LaunchedEffect(currentPage) {
      props.onScroll(currentPage)
    }

    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      HorizontalPager(
        state = pagerState,
        modifier = Modifier
          .paddingVerticalMargins()
          .testTag("tickets_recycler"),
        contentPadding = PaddingValues(horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin),
        verticalAlignment = Alignment.Top,
        flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
      ) { index ->
        val modifier = Modifier
          .testTag("ticket_group_ticket_$index")

        // Square and rectangle tickets get list-item spacing plus banner alignment padding.
        // Enhanced tickets get only the test-tag modifier, so they are not shifted to line up with
        // banners.
        when (val ticketProps = props.tickets[index]) {
          is EventTicketsSquareTicketProps -> EventTicketsSquareTicketComposables.EventTicketsSquareTicketView(
            props = ticketProps,
            modifier = horizontalListItemSpacing(
              modifier = modifier,
              index = index,
              maxIndex = props.tickets.lastIndex,
            ).ticketBannerVerticalSpacing(
              tickets = props.tickets,
              index = index,
            ),
          )

          is EventTicketsRectangleTicketProps -> EventTicketsRectangleTicketComposables.EventTicketsRectangleTicketView(
            props = ticketProps,
            modifier = horizontalListItemSpacing(
              modifier = modifier,
              index = index,
              maxIndex = props.tickets.lastIndex,
            ).ticketBannerVerticalSpacing(
              tickets = props.tickets,
              index = index,
            ),
          )
          is EnhancedTicketItemProps -> EnhancedTicketItem(
            props = ticketProps,
            modifier = modifier,
          )
        }
      }

      // Ten or more pages switch from dots to a text indicator. The first format argument is
      // 1-based, so settled page index 3 of 12 is passed as 4 and 12. A single page, or none,
      // shows no indicator at all.
      if (pageCount >= 10) {
        DesignSystemText(
          modifier = Modifier.fillMaxWidth(),
          text = stringResource(
            R.string.eventtickets_content_description_pager_for_many_tickets,
            currentPage + 1,
            pageCount,
          ),
          style = DesignSystemTypography.Style.Text4,
          textAlign = TextAlign.Center,
        )
      } else if (pageCount > 1) {
        DotPageIndicatorView(
          pageCount = pageCount,
          currentPage = currentPage,
        )
      }

      // The line is shown only when isNotNullOrEmpty holds for the ownership text.
      if (props.ownershipText.isNotNullOrEmpty()) {
        DesignSystemText(
          modifier = Modifier
            .fillMaxWidth()
            .paddingVerticalContentSmall(),
          text = props.ownershipText,
          style = DesignSystemTypography.Style.Text4,
          color = DesignSystemTypography.Color.Secondary,
          textAlign = TextAlign.Center,
        )
      }

      // No action bar is drawn when props.actions is null.
      props.actions?.let { actions ->
        TicketsActionBarComposables.TicketsActionBar(props = actions)
      }
    }
  }

  /**
   * A ColumnScope extension, so it can centre itself horizontally inside the caller's Column.
   */
  @Composable
  fun ColumnScope.DotPageIndicatorView(
    pageCount: Int,
    currentPage: Int,
  ) {
    Box(
      modifier = Modifier
        .align(Alignment.CenterHorizontally)
        .paddingVerticalContentSmall(),
      contentAlignment = Alignment.CenterStart,
    ) {
      Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Each dot owns its two animations, and they are tied to the dot's position in the repeat.
        // When the page changes, the old dot fades and shrinks while the new one brightens and
        // grows, both over tween's default duration.
        repeat(pageCount) { index ->
          val alpha by animateFloatAsState(
            targetValue = if (index == currentPage) 1f else 0.34f,
            animationSpec = tween(),
            label = "Dot page indicator alpha",
          )

          val scale by animateFloatAsState(
            targetValue = if (index == currentPage) 1.25f else 1f,
            animationSpec = tween(),
            label = "Dot page indicator scale",
          )

          // The current dot draws at 1.25 times its 4.dp size, about 5.dp. Scale applies at draw
          // time without changing the measured size, so the 6.dp gaps between dots stay fixed.
          Box(
            modifier = Modifier
              .size(4.dp)
              .scale(scale)
              .background(
                color = DesignSystemTheme.colors.iconPrimary.copy(alpha = alpha),
                shape = CircleShape,
              ),
          )
        }
      }
    }
  }

  // Pads tickets without a banner / ad hoc information so they line up with the ones that have it.
  private fun Modifier.ticketBannerVerticalSpacing(
    tickets: ImmutableList<EventTicketsSingleTicketGroupTicket>,
    index: Int,
  ): Modifier {
    // Top padding is added only when there is more than one ticket, at least one ticket has a
    // banner and this one has none. Example: for three tickets where only index 0 has a banner,
    // indexes 1 and 2 each get 36.dp. A lone ticket never gets padding.
    val extraTopPadding = if (tickets.size != 1 && tickets.any { it.banner != null } && tickets[index].banner == null) {
      36.dp
    } else {
      0.dp
    }

    // The same rule applied to the bottom edge for ad hoc information. This padding is independent
    // of the top padding, so one ticket can receive both.
    val extraBottomPadding = if (tickets.size != 1 && tickets.any { it.adHocInformation != null } && tickets[index].adHocInformation == null) {
      36.dp
    } else {
      0.dp
    }

    return this
      .padding(
        top = extraTopPadding,
        bottom = extraBottomPadding,
      )
  }
}

/**
 * The sample square ticket has both a banner and ad hoc information. Lists built only from copies
 * of it therefore never trigger the extra 36.dp alignment padding.
 */
private val squareTicket = EventTicketsSquareTicketProps(
    EventTicket.Banner("This is a banner", "#FF0000", false),
    EventTicketsAdHocInformationProps("Ad Hoc Information"),
    {},
    {},
    {},
    dummyBarcodeData,
    EventTicketsSquareTicketProps.Labels.SectionRowSeat(
        "123",
        "456",
        "789",
        listOf(
            EventTicketsBarcodeLineItemComposables.BarcodeLabelProps.Gate("Gate 1"),
            EventTicketsBarcodeLineItemComposables.BarcodeLabelProps.Other("Level Stadium")
        )
    ),
    null,
    false,
    false
)
/**
 * The rectangle sample likewise carries a banner and ad hoc information, so its previews also show
 * no alignment padding.
 */
private val rectangleTicket = EventTicketsRectangleTicketProps(
    EventTicket.Banner("This is a banner", "#0000F0", false),
    EventTicketsAdHocInformationProps("Ad Hoc Information"),
    {},
    {},
    dummyBarcodeData,
    EventTicketsRectangleTicketProps.Labels.SectionRowSeat("123", "456", "789"),
    null,
    false,
    false
)
/**
 * Its metadata goes into a sorted set, so the rendered order follows TicketMeta's ordering rather
 * than the order written here.
 */
private val enhancedTicket = EnhancedTicketItemProps(
    null,
    EventTicketsAdHocInformationProps("Add to Google Wallet for entry"),
    {},
    sortedSetOf(
        TicketMeta(TicketMeta.Type.LEVEL, "Wayup", "Level"),
        TicketMeta(TicketMeta.Type.GATE, "Front", "Gate"),
        TicketMeta(TicketMeta.Type.SECTION, "Grotto Fourteen", "Section"),
        TicketMeta(TicketMeta.Type.SEAT, "41-44", "Seats")
    ),
    4,
    {},
    PartiesClaimedProps.ClaimedByGuest(mockGuestUser),
    persistentListOf()
)

/**
 * Ten copies is the smallest count that reaches the pageCount >= 10 branch, so this preview shows
 * the text indicator instead of dots.
 */
@Preview
@Composable
private fun PreviewEventTicketsSingleTicketGroupView10Tickets() {
    SgPreview {
        EventTicketsSingleTicketGroupView(tickets = List(10) { squareTicket })
    }
}

/**
 * Four copies fall in the 2–9 range and show the animated dot indicator.
 */
@Preview
@Composable
private fun PreviewEventTicketsSingleTicketGroupView4Tickets() {
    SgPreview {
        EventTicketsSingleTicketGroupView(tickets = List(4) { squareTicket })
    }
}

/**
 * A single ticket shows no page indicator.
 */
@Preview
@Composable
private fun PreviewEventTicketsSingleTicketGroupView1Ticket() {
    SgPreview {
        EventTicketsSingleTicketGroupView(tickets = List(1) { squareTicket })
    }
}

/**
 * Exercises the text indicator with rectangle tickets.
 */
@Preview
@Composable
private fun PreviewEventTicketsSingleTicketGroupView10TicketsRectangle() {
    SgPreview {
        EventTicketsSingleTicketGroupView(tickets = List(10) { rectangleTicket })
    }
}

/**
 * Exercises the dot indicator with rectangle tickets.
 */
@Preview
@Composable
private fun PreviewEventTicketsSingleTicketGroupView4TicketsRectangle() {
    SgPreview {
        EventTicketsSingleTicketGroupView(tickets = List(4) { rectangleTicket })
    }
}

/**
 * Shows a lone rectangle ticket with no indicator.
 */
@Preview
@Composable
private fun PreviewEventTicketsSingleTicketGroupView1TicketRectangle() {
    SgPreview {
        EventTicketsSingleTicketGroupView(tickets = List(1) { rectangleTicket })
    }
}

/**
 * A single enhanced ticket, which takes the when branch with no list spacing or banner padding.
 */
@Preview
@Composable
private fun PreviewEventTicketsSingleTicketGroupViewEnhancedTicket() {
    SgPreview {
        EventTicketsSingleTicketGroupView(tickets = List(1) { enhancedTicket })
    }
}
