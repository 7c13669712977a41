/*
 * Draws a Snapchat sticker card in Jetpack Compose as a rounded, brand-coloured panel holding a
 * ghost logo, a centred heading and one single-line button. SnapchatWidgetContent unpacks a Props
 * instance and passes its two strings to SnapchatWidget. SnapchatWidget lays the card out as a Box
 * wrapping a vertically stacked Column. Props defines its own equality, hashing and string form
 * over all five fields, and that equality decides when the remembered click lambda is rebuilt.
 */
package com.galrotro.rally.view.legacy.widgets.snapchat.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

object SnapchatWidgetComposables {

    /**
     * Tags the caller's modifier with "snapchat_widget" so UI tests can locate the card, then
     * forwards only the header and button strings.
     */
    @Composable
    fun SnapchatWidgetContent(
        props: Props,
        modifier: Modifier,
    ) {
        with(props) {
            // remember(props) hands back the same lambda instance across recompositions while the
            // new Props equals the previous one under Props.equals, so SnapchatWidget sees a
            // stable onClick; a change in any one field creates a new lambda.
            SnapchatWidget(
                stickerHeaderTitle = stickerHeaderTitle,
                stickerButtonText = stickerButtonText,
                modifier = modifier.testTag("snapchat_widget"),
                onClick = remember(props) {
                    {}
                },
            )
        }
    }

    /**
     * Stateless layout that takes plain strings and a callback rather than Props; the caller's
     * modifier comes first in the chain, ahead of the card's own width, padding and clipping.
     */
    @Composable
    fun SnapchatWidget(
        stickerHeaderTitle: String,
        stickerButtonText: String,
        modifier: Modifier,
        onClick: () -> Unit,
    ) {
        // Modifier order matters here: padding precedes clip and background, so the 20 dp
        // horizontal and theme vertical gap lies outside the coloured area, and clip precedes
        // background, so the Snapchat colour fills only the rounded shape even though background
        // uses RectangleShape.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 20.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin
                )
                .clip(
                    RoundedCornerShape(
                        dimensionResource(R.dimen.snap_corner_clip_size)
                    )
                )
                .background(
                    color = DesignSystemTheme.colors.palette.snapchat,
                    shape = RectangleShape
                ),
        ) {
            // Keeps content 49 dp from each side and 8 dp from top and bottom; together with the
            // outer 20 dp, the text sits 69 dp in from each side edge of the modifier's bounds.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 49.dp,
                        vertical = 8.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Large spacers at the start and end frame the content evenly, and Standard
                // spacers separate the logo, heading and button.
                DesignSystemSpacer(Spacing.Vertical.Large)

                Image(
                    painter = painterResource(
                        id = R.drawable.ic_snap_ghost_logo,
                    ),
                    contentDescription = stringResource(R.string.snapchat_ghost_icon),
                    modifier = Modifier.size(
                        size = dimensionResource(R.dimen.snap_ghost_icon_size)
                    ),
                )

                DesignSystemSpacer(Spacing.Vertical.Standard)

                DesignSystemText(
                    text = stickerHeaderTitle,
                    style = DesignSystemTypography.Style.Heading4,
                    textAlign = TextAlign.Center,
                )

                DesignSystemSpacer(Spacing.Vertical.Standard)

                val backgroundButtonPrimary = DesignSystemTheme.colors.backgroundButtonPrimary

                // clip comes before clickable so the bounded ripple is drawn inside the 6 dp
                // rounded corners instead of the rectangular bounds; the remembered interaction
                // source keeps pressed state across recompositions.
                Surface(
                    modifier = Modifier
                        .clip(
                            shape = RoundedCornerShape(
                                size = 6.dp,
                            )
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                bounded = true,
                                color = DesignSystemTheme.colors.rippleHighlight
                            ),
                            onClick = onClick,
                        ),
                    color = backgroundButtonPrimary
                ) {
                    Box(
                        modifier = Modifier
                            .padding(
                                horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
                                vertical = DesignSystemTheme.dimensions.contentVerticalMargin
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // With maxLines set to 1 the label never wraps, so the button keeps a
                        // single line of height whatever the text length.
                        DesignSystemText(
                            text = stickerButtonText,
                            style = DesignSystemTypography.Style.Body,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                        )
                    }
                }

                DesignSystemSpacer(Spacing.Vertical.Large)
            }
        }
    }

    /**
     * Plain class with hand-written equals, hashCode and toString over all five constructor
     * fields; it has no copy or component functions.
     */
    class Props(
        val stickerHeaderTitle: String,
        val stickerButtonText: String,
        val onClickData: WidgetsResponse.Widget.Snapchat.Data.Button.Value.Meta?,
        val widgetData: WidgetData,
        val listener: OnSnapchatUnlockStickerButtonClicked?,
    ) {
        /**
         * Two Props are equal only when every field matches by ==, which counts two null
         * onClickData or listener values as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true

            if (other !is Props)
                return false

            return stickerHeaderTitle == other.stickerHeaderTitle &&
                stickerButtonText == other.stickerButtonText &&
                onClickData == other.onClickData &&
                widgetData == other.widgetData &&
                listener == other.listener
        }

        /**
         * Uses the same field order as equals, with null fields adding 0, so equal Props always
         * get equal hashes; for example, the title hash h1 becomes 31*h1 plus the button text
         * hash, and so on down the fields.
         */
        override fun hashCode(): Int {
            var result = stickerHeaderTitle.hashCode()
            result = 31 * result + stickerButtonText.hashCode()
            result = 31 * result + (onClickData?.hashCode() ?: 0)
            result = 31 * result + widgetData.hashCode()
            result = 31 * result + (listener?.hashCode() ?: 0)

            return result
        }

        override fun toString(): String {
            return "Props(" +
                "stickerHeaderTitle=$stickerHeaderTitle, " +
                "stickerButtonText=$stickerButtonText, " +
                "onClickData=$onClickData, " +
                "widgetData=$widgetData, " +
                "listener=$listener" +
                ")"
        }
    }

    /**
     * Declares no members, so any type may implement it; here it appears only as the type of the
     * nullable Props.listener.
     */
    interface OnSnapchatUnlockStickerButtonClicked
}
