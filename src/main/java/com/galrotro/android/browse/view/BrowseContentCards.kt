/*
 * Renders two kinds of browse section as rounded cards that share the same vertical margin, card
 * clipping and secondary background. BannerCard stacks an optional full-width image with a
 * translucent title strip pinned to its bottom edge. PromptCard lays out an optional 16:9 image
 * above a padded column holding a title, an optional description and an optional action button.
 * Whether PromptCard's click comes from the whole card or only from the button depends on whether
 * the section has action text.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import com.galrotro.android.browse.presentation.BrowseSection
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage

@Composable
fun BannerCard(
    modifier: Modifier = Modifier,
    section: BrowseSection.Banner,
) {
    // Padding is applied before clip, so the vertical margin stays outside the rounded shape. Clip
    // comes before background, so the rectangular fill is trimmed to the card corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin)
            .clip(shape = DesignSystemTheme.shapes.card)
            .background(
                color = DesignSystemTheme.colors.backgroundSecondary,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The image sets the card height. Without an image, the Box shrinks to the title strip
        // alone. With neither an image nor a title, only the vertical margin is left.
        section.imageUrl?.let { imageUrl ->
            SgImage(
                url = imageUrl,
                contentDescription = section.title,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }

        // An empty title drops the whole overlay strip, so no dark band is drawn with nothing on
        // it.
        if (section.title.isNotEmpty()) {
            // This strip is a second child of the outer Box, aligned BottomStart, so it is painted
            // over the lower edge of the image rather than placed below it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.BottomStart)
                    .composed {
                        // The scrim is the palette's systemDark colour at 0.8 alpha, so the image
                        // stays faintly visible behind the title text.
                        Modifier.background(color = DesignSystemTheme.colors.palette.systemDark.copy(alpha = 0.8f))
                    }
                    .padding(DesignSystemTheme.dimensions.cardContentPadding),
                contentAlignment = Alignment.TopStart
            ) {
                DesignSystemText(
                    text = section.title,
                    typographyStyle = DesignSystemTypography.Style.Text2Strong,
                    colorWithToken = DesignSystemTypography.Color.PrimaryAlt,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}

@Composable
fun PromptCard(
    modifier: Modifier = Modifier,
    section: BrowseSection.PromptCard,
    onClicked: () -> Unit,
) {
    // The clip and background order matches BannerCard, so both card kinds share the same outline.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin)
            .clip(shape = DesignSystemTheme.shapes.card)
            .background(
                color = DesignSystemTheme.colors.backgroundSecondary,
                shape = RectangleShape
            )
            // The whole card is clickable only when there is no action button
            .then(
                if (section.actionText == null) Modifier.clickable(onClick = onClicked) else Modifier
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ContentScale.Crop fills the fixed 16:9 box and trims any overflow. For example, a
        // 360dp-wide card gives a 202.5dp-tall image, whatever the source image's proportions.
        section.imageUrl?.let { imageUrl ->
            SgImage(
                url = imageUrl,
                contentDescription = section.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(ratio = 16 / 9f),
                contentScale = ContentScale.Crop
            )
        }

        Column(
            modifier = Modifier.padding(DesignSystemTheme.dimensions.cardContentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unlike the banner, the title is always emitted here, even when it is empty.
            DesignSystemText(
                text = section.title,
                typographyStyle = DesignSystemTypography.Style.Heading4,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The small spacer sits inside this check, so an absent description leaves no extra
            // gap above the button.
            if (section.description.isNotEmpty()) {
                DesignSystemSpacer(space = Spacing.Vertical.Small)
                DesignSystemText(
                    text = section.description,
                    typographyStyle = DesignSystemTypography.Style.Text3,
                    colorWithToken = DesignSystemTypography.Color.Secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }

            section.actionText?.let { actionText ->
                DesignSystemSpacer(space = Spacing.Vertical.Standard)
                // The button reuses the same onClicked callback. Because the card-level clickable
                // is dropped whenever actionText is set, one tap never fires the callback twice.
                DesignSystemTextButton(
                    style = DesignSystemButtonStyle.Primary,
                    text = actionText,
                    onClick = onClicked,
                )
            }
        }
    }
}
