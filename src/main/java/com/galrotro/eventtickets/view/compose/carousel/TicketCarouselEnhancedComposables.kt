package com.galrotro.eventtickets.view.compose.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.eventtickets.presentation.props.TicketsCarouselEnhancedTicketProps
import com.galrotro.eventtickets.presentation.props.TicketsCarouselItemTextProps

internal object TicketCarouselEnhancedComposables {

    @Composable
    fun CarouselTextContent(
        list: List<TicketsCarouselItemTextProps>,
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    top = DesignSystemTheme.dimensions.contentVerticalSpacingMedium,
                    end = 8.dp,
                    bottom = 8.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each entry gets its own full-width, centered line in list order; an empty list still
            // leaves the padded Column in place.
            list.forEach { props ->
                DesignSystemText(
                    modifier = Modifier.fillMaxWidth(),
                    text = props.text,
                    style = when (props.style) {
                        // Both when blocks are expressions, so each must cover every Style; a new
                        // Style entry has to be mapped in both or compilation fails.
                        TicketsCarouselItemTextProps.Style.LABEL_DARK,
                        TicketsCarouselItemTextProps.Style.LABEL_ACCENT,
                        TicketsCarouselItemTextProps.Style.EXCHANGE_COPY_ACCENT,
                        -> DesignSystemTypography.Style.Text3Strong

                        TicketsCarouselItemTextProps.Style.COPY_DARK -> DesignSystemTypography.Style.Heading2
                        TicketsCarouselItemTextProps.Style.COPY_LIGHT,
                        TicketsCarouselItemTextProps.Style.EXCHANGE_COPY_GREY,
                        -> DesignSystemTypography.Style.Text2
                    },
                    color = when (props.style) {
                        TicketsCarouselItemTextProps.Style.LABEL_DARK,
                        TicketsCarouselItemTextProps.Style.LABEL_ACCENT,
                        TicketsCarouselItemTextProps.Style.COPY_DARK,
                        -> DesignSystemTypography.Color.Primary

                        // EXCHANGE_COPY_ACCENT shares the strong label style above but takes the
                        // secondary color here, not the primary.
                        TicketsCarouselItemTextProps.Style.EXCHANGE_COPY_GREY,
                        TicketsCarouselItemTextProps.Style.EXCHANGE_COPY_ACCENT,
                        TicketsCarouselItemTextProps.Style.COPY_LIGHT,
                        -> DesignSystemTypography.Color.Secondary
                    },
                    align = TextAlign.Center
                )
            }
        }
    }

    /**
     * Ticket surface whose content receives the team color as a State rather than a plain Color.
     */
    @Composable
    fun TicketsDetailEnhancedItem(
        props: TicketsCarouselEnhancedTicketProps,
    ) {
        // Parsed team color, recomputed only when the hex value changes
        val primaryTeamColor = remember(key1 = props.primaryTeamColor?.let { ColorHex(it) }) {
            // A null hex gives a null color; a string that Color.parseColor rejects throws
            // IllegalArgumentException during composition.
            derivedStateOf { props.primaryTeamColor?.let { hex -> Color(hex.toColorInt()) } }
        }
        Surface(
            shape = DesignSystemTheme.shapes.ticket,
            content = {
                ticketDetailEnhancedContent(
                    props = props,
                    primaryTeamColor = primaryTeamColor,
                )
            },
        )
    }
}
