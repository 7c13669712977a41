/*
 * Shows tickets as a horizontal pager, one page per item spec, and picks a renderer for each page
 * by the spec's variant. Base and Extended pages first get a barcode cover from
 * rememberBarcodeCover, then pass its props into the card through withBarcodeCover. Enhanced pages
 * pass their props straight through and get no cover. Each cover object keeps its props across
 * recompositions, and its own toggle callback rewrites that state.
 */
package com.galrotro.eventtickets.view.compose.carousel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselBarcodeCover

internal object TicketsCarouselPagerComposables {

    @Composable
    fun TicketsCarouselPager(
        items: List<TicketsCarouselItemSpec>,
        pagerState: PagerState,
        modifier: Modifier = Modifier,
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = modifier
                .fillMaxWidth()
                .testTag("tickets_carousel_pager"),
            contentPadding = PaddingValues(horizontal = 26.dp),
            pageSpacing = 16.dp,
            verticalAlignment = Alignment.Top,
            key = { pageIndex -> items[pageIndex].key },
        ) { pageIndex ->
            Item(items[pageIndex])
        }
    }

    @Composable
    fun Item(spec: TicketsCarouselItemSpec) {
        when (spec) {
            is TicketsCarouselItemSpec.Enhanced -> {
                TicketCarouselEnhancedComposables.TicketsDetailEnhancedItem(props = spec.props)
            }
            is TicketsCarouselItemSpec.Base -> {
                // The cover is keyed by the spec key, so each ticket keeps its own cover state.
                val barcodeCover = rememberBarcodeCover(
                    key = spec.key,
                    source = spec.barcodeCover,
                )
                TicketsCarouselItemComposables.TicketsCarouselItem(
                    modifier = Modifier,
                    props = TicketsCarouselItemProps(
                        card = spec.props.card.withBarcodeCover(barcodeCover.props),
                        textCells = spec.props.textCells,
                        notes = spec.props.notes,
                    )
                )
            }
            is TicketsCarouselItemSpec.Extended -> {
                val barcodeCover = rememberBarcodeCover(
                    key = spec.key,
                    source = spec.barcodeCover,
                )
                TicketsCarouselExtendedItemComposables.TicketsCarouselExtendedItem(
                    props = TicketsCarouselExtendedItemProps(
                        card = spec.props.card.withBarcodeCover(barcodeCover.props),
                        headers = spec.props.headers,
                        fields = spec.props.fields,
                    )
                )
            }
        }
    }

    @Composable
    fun rememberBarcodeCover(
        key: String,
        source: TicketsCarouselItemSpec.BarcodeCoverSource,
    ): TicketsCarouselBarcodeCover {
        // A new cover is created only when the key changes, so a page slot shown for another
        // ticket does not inherit the previous ticket's covered state.
        val cover = remember(key) {
            TicketsCarouselBarcodeCover()
        }
        val partiesClaimedProps = source.partiesClaimedProps
        // True only when the barcode and its displayValue are both non-null and the value has at
        // least one character, e.g. a displayValue of "" gives false.
        val hasBarcode = source.ticket.barcode?.displayValue?.isNotEmpty() == true
        val inputs = TicketsCarouselBarcodeCover.Inputs(partiesClaimedProps, hasBarcode)

        // The cover props are only refreshed when the cover or its inputs change
        return remember(cover, inputs) {
            // Callbacks are read when the block runs and are captured by the props built below;
            // later changes to source reach the props only when they are rebuilt.
            val onCoverToggled = source.onCoverToggled
            val onClickUnclaimedTicket = source.onClickUnclaimedTicket
            if (partiesClaimedProps != null &&
                hasBarcode &&
                PartiesClaimedProps.shouldShowBarcodeCover(partiesClaimedProps)
            ) {
                // Props are rebuilt only when partiesClaimedProps differs, so an isCovered value
                // set by the user survives recomputation for the same parties; rebuilt props
                // always start covered.
                if (cover.props?.partiesClaimedProps != partiesClaimedProps) {
                    cover.props = TicketsCarouselTicketCardComposables.BarcodeCoverProps(
                        partiesClaimedProps,
                        true,
                        { isCovered: Boolean ->
                            cover.props = cover.props?.copy(isCovered = isCovered)
                            onCoverToggled(isCovered)
                        },
                        onClickUnclaimedTicket,
                    )
                }
            } else {
                // Any failed condition (no claim data, no barcode value, or shouldShowBarcodeCover
                // false) removes the cover entirely.
                cover.props = null
            }
            cover
        }
    }
}
