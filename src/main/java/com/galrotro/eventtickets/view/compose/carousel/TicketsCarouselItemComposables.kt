/*
 * Renders a carousel item by passing its card props to the shared carousel card and supplying a
 * notes section as that card's content. The notes section is a divider followed by centred text.
 * It is drawn only when the item's notes are Visible; Hidden and Reserved add nothing here.
 */
package com.galrotro.eventtickets.view.compose.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider

internal object TicketsCarouselItemComposables {
    @Composable
    fun Notes(
        modifier: Modifier,
        text: String,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The divider is inset 20dp on each side and separated from the content above by the
            // theme's standard vertical spacing.
            DesignSystemDivider(
                modifier = Modifier.padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                ),
            )

            // Full width plus centre alignment keeps short notes in the middle of the card, and
            // the 20dp side padding lines up with the divider inset.
            DesignSystemText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 20.dp,
                        vertical = 18.dp,
                    ),
                text = text,
                style = DesignSystemTypography.Style.Text4,
                textAlign = TextAlign.Center,
            )
        }
    }

    @Composable
    fun TicketsCarouselItem(
        props: TicketsCarouselItemProps,
        modifier: Modifier,
    ) = TicketsCarouselCardComposables.TicketsCarouselCard(
        modifier = modifier,
        props = props.card,
        content = {
            val notes = props.notes
            if (notes is TicketsCarouselItemProps.Notes.Visible) {
                // A bare Modifier is passed, so the notes take no size or padding from the item
                // modifier, which is applied to the card instead.
                Notes(modifier = Modifier, text = notes.text)
            }
        },
    )
}
