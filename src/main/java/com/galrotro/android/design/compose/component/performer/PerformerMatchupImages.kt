/*
 * Draws two team tiles overlapping inside a 64dp square, each a rotated 44dp rounded card with a
 * shadow and a white border. MatchupImages places logoB at top-start tilted -8 degrees and logoA
 * at bottom-end tilted +8 degrees. TeamLogoCard chooses the background and content from the props:
 * a Logo shows its remote image, and a Placeholder shows a faded drawable.
 */
package com.galrotro.android.design.compose.component.performer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.image.compose.SgImage

public object PerformerMatchupImages {
    @Composable
    public fun MatchupImages(
        logoA: MatchupImageProps,
        logoB: MatchupImageProps,
        modifier: Modifier,
    ) {
        val logoShape = RoundedCornerShape(12.dp)
        Box(
            modifier = modifier
                .size(64.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Emitted first, so logoB is drawn under logoA where the tiles overlap; each is offset
            // 20dp (64 - 44) from the other, leaving a 24dp square of overlap.
            TeamLogoCard(
                props = logoB,
                logoShape = logoShape,
                rotation = -8f,
                modifier = Modifier.align(Alignment.TopStart),
            )
            TeamLogoCard(
                props = logoA,
                logoShape = logoShape,
                rotation = 8f,
                modifier = Modifier.align(Alignment.BottomEnd),
            )
        }
    }

    @Composable
    public fun TeamLogoCard(
        props: MatchupImageProps,
        rotation: Float,
        logoShape: RoundedCornerShape,
        modifier: Modifier,
    ) {
        val logoInnerShape = RoundedCornerShape(9.6.dp)
        // Rotate comes first, so the shadow, clip, border and background all turn with the card.
        // Clipping before the border and background keeps them inside the rounded corners. The
        // shadow comes before the clip and uses clip = false, so it still draws outside the card.
        Box(
            modifier = modifier
                .rotate(rotation)
                .size(44.dp)
                .shadow(4.dp, logoShape, clip = false)
                .clip(logoShape)
                .border(2.571.dp, Color.White, logoShape)
                .background(
                    when (props) {
                        is MatchupImageProps.Logo -> {
                            // The Long is read as a packed ARGB value by Color(Long); when no
                            // color is given, the theme's primary background is used.
                            props.backgroundColor?.let(::Color) ?: DesignSystemTheme.colors.backgroundPrimary
                        }

                        else -> DesignSystemTheme.colors.backgroundTertiary
                    },
                    RectangleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            when (props) {
                is MatchupImageProps.Logo -> {
                    // Without a background color the logo fills the whole 44dp card; with one it
                    // shrinks to 32dp, leaving a 6dp band of color on each side, and is cropped to
                    // the inner rounded shape.
                    SgImage(
                        url = props.logoUrl,
                        description = null,
                        modifier = Modifier
                            .size(if (props.backgroundColor == null) 44.dp else 32.dp)
                            .clip(logoInnerShape),
                        contentScale = ContentScale.Crop,
                    )
                }

                MatchupImageProps.Placeholder -> {
                    // Drawn at 32% opacity over the tertiary background chosen for non-Logo props.
                    Image(
                        painter = painterResource(id = R.drawable.ic_performer_logo_placeholder),
                        contentDescription = null,
                        modifier = Modifier.size(25.6.dp),
                        alpha = 0.32f,
                    )
                }
            }
        }
    }
}
