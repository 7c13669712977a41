/*
 * Draws the top bar of a listing detail screen, whose look follows an animation progress value.
 * AppBar turns the progress into a background alpha and a surface elevation, and reports the bar's
 * measured height through a callback. It then passes the props, the progress and the alpha to
 * AppBarContent. AppBarContent lays out a back button, the title and a share button in one row
 * below the status bar. The round buttons lose their shadow as progress rises, while the bar
 * itself gains a shadow only at full progress.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingVerticalMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailAppBarProps
import kotlin.math.max
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Groups the bar's two composables; the object holds no state.
 */
internal object ListingDetailAppBarComposables {

    /**
     * The progress is taken as a State rather than a Float, so only the derived values below are
     * recomputed when it changes. Callers get the bar's full pixel height, status bar inset
     * included, through onAppBarHeightChanged.
     */
    @Composable
    fun AppBar(
        appBarProps: ListingDetailAppBarProps,
        animationProgress: State<Float>,
        onAppBarHeightChanged: (height: Int) -> Unit,
    ) {
        val shadowElevation = GalroTroTheme.dimensions.surfaceElevationSmall

        // Background and title stay invisible until progress passes 0.75, then fade in linearly.
        // For example, 0.75 gives 0, 0.875 gives 0.5 and 1.0 gives 1.
        val alpha by remember {
            derivedStateOf {
                max(
                    a = 0f,
                    b = (
                        animationProgress.value * 4 - 3.0f
                        ),
                )
            }
        }

        // The bar gets its shadow only at progress 1.0 or above; at any lower value it is flat.
        // derivedStateOf keeps this from changing on every progress tick.
        val elevation by remember {
            derivedStateOf {
                if (animationProgress.value < 1.0f)
                    0.dp
                else
                    shadowElevation
            }
        }

        // The Surface itself is transparent, so the only visible fill is the Box background, which
        // fades with alpha.
        Surface(
            color = Color.Transparent,
            elevation = elevation,
        ) {
            // Keyed on the callback, so the lambda passed to onSizeChanged stays the same object
            // across recompositions. It is rebuilt only when the caller supplies a different
            // callback. IntSize is in pixels, so the reported height is in pixels.
            val onSizeChanged: (IntSize) -> Unit = remember(onAppBarHeightChanged) {
                { onAppBarHeightChanged(it.height) }
            }

            Box(
                modifier = Modifier
                    .background(
                        color = DesignSystemTheme.colors.backgroundPrimary.copy(alpha = max(0f, alpha)),
                        shape = RectangleShape,
                    )
                    .onSizeChanged(onSizeChanged),
                contentAlignment = TopStart,
            ) {
                AppBarContent(
                    props = appBarProps,
                    animationProgress = animationProgress,
                    alpha = alpha,
                )
            }
        }
    }

    /**
     * Draws the bar's row. The two buttons keep the same look and place at every progress; only
     * their shadow depth changes. The title's opacity comes from the alpha computed by AppBar.
     */
    @Composable
    fun AppBarContent(
        props: ListingDetailAppBarProps,
        animationProgress: State<Float>,
        alpha: Float,
    ) {
        // The button shadow depth shrinks linearly from 4dp at progress 0 to 0dp at progress 1,
        // for example 2dp at 0.5. This hands depth over to the bar's own elevation.
        val elevation by remember {
            derivedStateOf { (4 * (1.0f - animationProgress.value)).dp }
        }

        val paddingMedium = GalroTroTheme.dimensions.contentHorizontalMargin
        // One shape is used for each button's border, shadow and clip, so all three outline the
        // same circle.
        val shape = CircleShape

        // statusBarsPadding comes before height, so the row's 56dp sits below the status bar
        // inset. The title between the buttons has weight 1f, so it takes all width left after the
        // two 40dp buttons and the spacing. It wraps to at most two lines with an ellipsis and
        // fades with alpha. A border width of 0.dp is Dp.Hairline in Compose, so each button gets
        // a one-pixel outline.
        Row(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth()
                .padding(horizontal = paddingMedium)
                .height(56.dp),
            horizontalArrangement = Arrangement.spacedBy(paddingMedium),
            verticalAlignment = CenterVertically,
        ) {
            // Back action button
            Box(
                modifier = Modifier
                    .border(
                        width = 0.dp,
                        color = DesignSystemTheme.colors.borderPrimary,
                        shape = shape,
                    )
                    .shadow(
                        elevation = elevation,
                        shape = shape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // clip comes before clickable so the touch ripple stays inside the 40dp circle.
                // Tapping calls onDismissListingDetail.
                Box(
                    modifier = Modifier
                        .clip(shape = shape)
                        .clickable { props.onDismissListingDetail() }
                        .size(40.dp)
                        .background(
                            color = DesignSystemTheme.colors.backgroundPrimary,
                        ),
                    contentAlignment = TopStart,
                ) {
                    // The 24dp icon is centred in the 40dp circle.
                    Icon(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Center),
                        painter = painterResource(R.drawable.icon_selector_go_backward),
                        contentDescription = stringResource(R.string.generic_back),
                        tint = DesignSystemTheme.colors.iconPrimary,
                    )
                }
            }

            // Listing title
            DesignSystemText(
                modifier = Modifier
                    .paddingVerticalMargins()
                    .weight(weight = 1f, fill = true)
                    .alpha(alpha),
                text = props.eventShortTitle,
                style = DesignSystemTypography.Style.Text2Strong,
                numberOfLines = 2,
                overflow = TextOverflow.Ellipsis,
            )

            // Share action button
            Box(
                modifier = Modifier
                    .border(
                        width = 0.dp,
                        color = DesignSystemTheme.colors.borderPrimary,
                        shape = shape,
                    )
                    .shadow(
                        elevation = elevation,
                        shape = shape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // Same circular 40dp button as the back button; a tap calls onShareEvent.
                Box(
                    modifier = Modifier
                        .clip(shape = shape)
                        .clickable { props.onShareEvent() }
                        .size(40.dp)
                        .background(
                            color = DesignSystemTheme.colors.backgroundPrimary,
                        ),
                    contentAlignment = TopStart,
                ) {
                    // The 2dp end padding makes the measured box 26dp wide while the icon draws in
                    // its first 24dp. Centring that box moves the icon 1dp left of the circle's
                    // centre.
                    Icon(
                        modifier = Modifier
                            .padding(end = 2.dp)
                            .size(24.dp)
                            .align(Center),
                        painter = painterResource(R.drawable.icon_selector_share),
                        contentDescription = stringResource(R.string.generic_share),
                        tint = DesignSystemTheme.colors.iconPrimary,
                    )
                }
            }
        }
    }
}

/**
 * Preview of the bar with zero background opacity.
 */
@Preview(name = "initial")
@Composable
private fun PreviewAppBarInitial() {
    // The gray backdrop makes the bar's see-through parts visible in the preview.
    SgPreview(
        modifier = Modifier.background(Color.Gray, RectangleShape)
    ) {
        AppBar(
            title = "Empty Stadium",
            backgroundOpacity = 0f,
            gradientHeight = 0f,
            isShareButtonDisplayed = false
        )
    }
}

/**
 * Preview of the bar fully opaque, with the share button shown.
 */
@Preview(name = "full screen")
@Composable
private fun PreviewAppBarScrolled() {
    SgPreview(
        modifier = Modifier.background(Color.Gray, RectangleShape)
    ) {
        // Passes opacity 1f, a gradient height of 96f and the share button flag.
        AppBar(
            title = "Empty Stadium",
            backgroundOpacity = 1f,
            gradientHeight = 96f,
            isShareButtonDisplayed = true
        )
    }
}
