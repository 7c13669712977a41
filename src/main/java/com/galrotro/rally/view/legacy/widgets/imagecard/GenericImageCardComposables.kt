/*
 * Renders a card made of a remote background image, with an optional logo, header, description and
 * wrapping row of action buttons laid over its lower part. GenericImageCard reads everything from
 * GenericImageCardProps: it draws the background at the top of a Box and stacks the other pieces
 * in a Column anchored to the bottom-left corner. The card-level alignment sets the logo
 * placement, the text alignment and the button arrangement together. Button taps are handed up
 * through onActionClicked as the action object. ImageWidgetContentScale enlarges the background
 * only when it is smaller than its slot.
 */
package com.galrotro.rally.view.legacy.widgets.imagecard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.extensions.ifNotNull
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.image.compose.PreviewSize
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.image.compose.Size
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.domain.view.extensions.toColorIntOrNull
import kotlin.math.roundToInt
import kotlinx.collections.immutable.ImmutableList

internal object GenericImageCardComposables {
    @Composable
    fun ActionButton(
        action: GenericContent.Item.ItemAction,
        onActionClicked: (GenericContent.Item.ItemAction.Action) -> Unit,
    ) {
        // A button renders only when it has both an action and a text; if either is null the
        // composable returns early and draws nothing, so that entry simply drops out of the row.
        val nativeAction = action.action ?: return
        val nativeText = action.value?.text ?: return
        // The action's meta colour string is parsed into an ARGB int; if it is missing or does not
        // parse, the design system's primary button background is used instead.
        val nativeColor = nativeAction.meta?.color.toColorIntOrNull()?.let { Color(it) }
            ?: DesignSystemTheme.colors.backgroundButtonPrimary

        Button(
            onClick = { onActionClicked(nativeAction) },
            modifier = Modifier
                .padding(start = 4.dp, bottom = 24.dp)
                .defaultMinSize(minWidth = 100.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = nativeColor),
        ) {
            DesignSystemText(
                text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text1Strong) {
                    // Label text is always white, whatever background colour was chosen above.
                    color(Color.White) {
                        nativeText
                    }
                },
            )
        }
    }

    @Composable
    fun ButtonRow(
        cardAlignment: WidgetsResponse.Widget.GenericImageCard.Data.Alignment,
        buttons: ImmutableList<GenericContent.Item.ItemAction>,
        onActionClicked: (GenericContent.Item.ItemAction.Action) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The card alignment enum has exactly the two constants handled here, so this when is
        // exhaustive without an else branch and stays in step with the logo and text alignment
        // choices below.
        val arrangement = when (cardAlignment) {
            WidgetsResponse.Widget.GenericImageCard.Data.Alignment.BOTTOM_LEFT -> Arrangement.Start
            WidgetsResponse.Widget.GenericImageCard.Data.Alignment.BOTTOM_CENTER -> Arrangement.Center
        }

        // FlowRow wraps buttons onto further lines when they do not fit the width, keeping the
        // chosen horizontal arrangement on each line.
        FlowRow(
            modifier = modifier,
            horizontalArrangement = arrangement,
        ) {
            buttons.forEach { button ->
                ActionButton(button, onActionClicked)
            }
        }
    }

    @Composable
    fun GenericImageCard(
        props: GenericImageCardProps,
        modifier: Modifier = Modifier,
        onActionClicked: (GenericContent.Item.ItemAction.Action) -> Unit,
    ) {
        val background = props.background
        val descriptionText = props.descriptionText
        val cardAlignment = props.alignment

        // The background colour is applied only when the string parses; otherwise the Box gets no
        // background modifier at all.
        val backgroundColor = background.color.toColorIntOrNull()

        Box(
            modifier = modifier
                .ifNotNull(backgroundColor) {
                    background(Color(it), RectangleShape)
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // The image and the Column are both children of the same Box, so the text and buttons
            // are drawn over the image rather than below it.
            SgImage(
                url = background.image,
                modifier = Modifier.align(Alignment.TopStart),
                imageSize = Size.Original,
                previewSize = PreviewSize(450.dp, 300.dp),
            ) { attributes ->
                // The background image is shown at a third of its intrinsic height
                val imageHeight = (attributes.painter.intrinsicSize.height / 3f).roundToInt()
                // Background alignment only moves the image horizontally; every option keeps it
                // pinned to the top edge.
                val imageAlignment = when (props.background.alignment) {
                    WidgetsResponse.Widget.GenericImageCard.Data.Background.Alignment.START -> Alignment.TopStart
                    WidgetsResponse.Widget.GenericImageCard.Data.Background.Alignment.CENTER -> Alignment.TopCenter
                    WidgetsResponse.Widget.GenericImageCard.Data.Background.Alignment.END -> Alignment.TopEnd
                }
                Image(
                    painter = attributes.painter,
                    contentDescription = null,
                    modifier = Modifier.height(imageHeight.dp),
                    alignment = imageAlignment,
                    contentScale = ImageWidgetContentScale,
                )
            }

            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
            ) {
                // logo image
                props.logo?.value?.url?.takeIf { it.isNotBlank() }?.let { logoUrl ->
                    val logoAlignment = when (cardAlignment) {
                        WidgetsResponse.Widget.GenericImageCard.Data.Alignment.BOTTOM_LEFT -> Alignment.Start
                        WidgetsResponse.Widget.GenericImageCard.Data.Alignment.BOTTOM_CENTER -> Alignment.CenterHorizontally
                    }
                    SgImage(
                        url = logoUrl,
                        contentDescription = null,
                        modifier = Modifier.align(logoAlignment),
                        previewSize = PreviewSize(48.dp, 48.dp),
                    )
                    DesignSystemSpacer(Spacing.Vertical.Standard)
                }

                val buttonsAreEmpty = props.buttons.isEmpty()
                // The same card alignment that places the logo also aligns header and description;
                // fillMaxWidth on the texts is what lets the centre alignment take effect across
                // the card width.
                val alignment = when (cardAlignment) {
                    WidgetsResponse.Widget.GenericImageCard.Data.Alignment.BOTTOM_LEFT -> TextAlign.Start
                    WidgetsResponse.Widget.GenericImageCard.Data.Alignment.BOTTOM_CENTER -> TextAlign.Center
                }

                if (props.headerText != null) {
                    DesignSystemText(
                        text = props.headerText,
                        modifier = Modifier.fillMaxWidth(),
                        style = DesignSystemTypography.Style.Text2Strong,
                        textAlign = alignment,
                    )

                    // When the header is the last element, with no description and no buttons, it
                    // gets the larger Standard gap below it; otherwise a Small gap keeps it close
                    // to what follows.
                    DesignSystemSpacer(
                        if (descriptionText == null && buttonsAreEmpty) {
                            Spacing.Vertical.Standard
                        } else {
                            Spacing.Vertical.Small
                        },
                    )
                }

                if (descriptionText != null) {
                    DesignSystemText(
                        text = descriptionText,
                        modifier = Modifier.fillMaxWidth(),
                        style = DesignSystemTypography.Style.Text4,
                        color = DesignSystemTypography.Color.Tertiary,
                        textAlign = alignment,
                    )

                    DesignSystemSpacer(Spacing.Vertical.Standard)
                }

                // The button row is omitted entirely when there are no buttons, so no empty
                // FlowRow takes up space.
                if (buttonsAreEmpty.not()) {
                    ButtonRow(
                        cardAlignment = props.alignment,
                        buttons = props.buttons,
                        modifier = Modifier.fillMaxWidth(),
                        onActionClicked = onActionClicked,
                    )
                }
            }
        }
    }

    /**
     * Enlarges the source just enough to cover the destination when it is smaller in either
     * dimension, using one uniform factor so the aspect ratio is kept. An image that already fits
     * is never shrunk and is drawn at scale 1.
     */
    private object ImageWidgetContentScale : ContentScale {
        override fun computeScaleFactor(
            srcSize: androidx.compose.ui.geometry.Size,
            dstSize: androidx.compose.ui.geometry.Size,
        ): ScaleFactor {
            val wScale = dstSize.width
            val hScale = dstSize.height
            val wSrc = srcSize.width
            val hSrc = srcSize.height

            // Example: a 300x200 source in a 600x200 slot is narrower, so scale = max(600/300,
            // 200/200) = 2 and both axes are doubled; a 300x200 source in a 200x100 slot returns
            // 1.
            if (wScale > wSrc || hScale > hSrc) {
                // The larger of the two ratios is taken so both dimensions end up at least as
                // large as the slot, which crops the overflow instead of leaving gaps; 1 is used
                // if the computation throws.
                val scale = kotlin.runCatching { maxOf(wScale / wSrc, hScale / hSrc) }.getOrDefault(1f)
                return ScaleFactor(scale, scale)
            }
            return ScaleFactor(1f, 1f)
        }
    }
}
