/*
 * Renders the header of a membership card in Jetpack Compose from a single
 * MembershipCardHeaderUiModel. MembershipCardHeader stacks the card image, the member details and
 * an optional divider. CardImage layers a cropped background image, a centred barcode column and a
 * tinted title bar pinned to the bottom. BarcodeColumn decides whether the barcode and its text
 * value appear, Barcode hosts an Android view that draws the code, and MemberInfo shows the name
 * and ID. Every piece reads the same model, and the only remembered value is the title colour
 * object.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.galrotro.android.R
import com.galrotro.android.dayofevent.membershipcards.MembershipCardHeaderUiModel
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup

object MembershipCardHeaderComposables {
    @Composable
    fun MembershipCardHeader(
        model: MembershipCardHeaderUiModel,
        modifier: Modifier,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CardImage(model = model)
            MemberInfo(model = model)

            // The divider and the 24 dp gap above it appear only when showDivider is set. The
            // trailing 16 dp spacer is added in every case.
            if (model.showDivider) {
                Spacer(modifier = Modifier.height(24.dp))

                // The divider is a 4 dp tall bar inset 8 dp from each side of the column.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth()
                        .height(4.dp)
                        .background(
                            color = colorResource(id = R.color.sg_deprecated_membership_card_divider_color),
                            shape = RectangleShape,
                        ),
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    @Composable
    fun CardImage(
        model: MembershipCardHeaderUiModel,
    ) {
        // aspectRatio(1.25f) sets the height to width divided by 1.25. For example, a 360 dp wide
        // card is 288 dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.25f),
        ) {
            // The background colour modifier draws behind the image inside the rounded top
            // corners. It stays visible wherever the cropped image does not paint.
            SgImage(
                url = model.backgroundImageUrl,
                description = null,
                modifier = Modifier
                    .matchParentSize()
                    .clip(
                        RoundedCornerShape(
                            topStart = 8.dp,
                            topEnd = 8.dp,
                        ),
                    )
                    .background(
                        color = Color(model.backgroundColor.toColorInt()),
                        shape = RectangleShape,
                    ),
                contentScale = ContentScale.Crop,
            )

            // BarcodeColumn is placed after the image so it draws on top of it. Its 48 dp bottom
            // padding matches the title bar height, so the barcode centres in the space above the
            // bar.
            BarcodeColumn(model = model)

            // This box is aligned to the bottom of the card. Its height comes from the 48 dp Row,
            // and the tint box inside fills that same size.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
            ) {
                // The tint is drawn at 92% opacity, so the background image shows faintly through
                // the title bar.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            color = Color(model.tintColor.toColorInt()).copy(alpha = 0.92f),
                            shape = RectangleShape,
                        ),
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    SgImage(
                        url = model.logoUrl,
                        description = null,
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .size(24.dp),
                        contentScale = ContentScale.Inside,
                    )

                    // weight(1f) gives the title all row width left after the logo and its
                    // padding. Combined with one line and ellipsis, a long title is cut off rather
                    // than widening or growing the bar.
                    DesignSystemText(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                            )
                            .weight(1f),
                        text = model.title.value,
                        style = DesignSystemTypography.Style.Text2Strong,
                        color = remember(model) {
                            // remember keyed on model builds a new colour object only when the
                            // model changes. The actual colour is read from title.valueColor
                            // inside composeColor.
                            object : DesignSystemTypography.CustomColor {
                                @Composable
                                override fun composeColor(): Color {
                                    return Color(model.title.valueColor.toColorInt())
                                }
                            }
                        },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }

    @Composable
    fun BoxScope.BarcodeColumn(
        model: MembershipCardHeaderUiModel,
    ) {
        val barcode = model.barcode
        val mode = model.barcodeDisplayMode
        // A barcode image is shown only for a non-null barcode in BARCODE_SQUARE or
        // BARCODE_RECTANGLE mode. In any other mode the image is hidden, but the text value may
        // still appear.
        val barcodeVisible = barcode != null && (
            mode == EventTicketGroup.DisplayMode.BARCODE_SQUARE || mode == EventTicketGroup.DisplayMode.BARCODE_RECTANGLE
            )
        val displayValue = barcode?.displayValue

        Column(
            modifier = Modifier
                .matchParentSize()
                .padding(bottom = 48.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The barcode != null check repeats what barcodeVisible already implies. It lets
            // Kotlin smart-cast barcode to non-null for the Barcode call.
            if (barcode != null && barcodeVisible) {
                Barcode(model, barcode, mode)
            }

            // The text value is shown whenever it is non-null and non-empty, regardless of mode.
            // The 8 dp spacer is added only when the barcode image sits above it.
            if (!displayValue.isNullOrEmpty()) {
                if (barcodeVisible) {
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // Wrapping the value in SelectionContainer lets the user select and copy it.
                SelectionContainer {
                    DesignSystemText(
                        modifier = Modifier,
                        text = displayValue,
                        style = DesignSystemTypography.Style.Heading1,
                        color = DesignSystemTypography.Color.Primary,
                    )
                }
            }
        }
    }

    @Composable
    fun Barcode(
        model: MembershipCardHeaderUiModel,
        barcode: EventTicket.Barcode,
        mode: EventTicketGroup.DisplayMode,
    ) {
        // The barcode sits in a white frame with rounded corners and a 4 dp inner margin, whatever
        // colours are behind it.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(Color.White)
                .padding(4.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Previews cannot render the barcode view, so a placeholder of the same size is drawn
            if (LocalInspectionMode.current) {
                // The placeholder is 240 by 72 dp for BARCODE_RECTANGLE and 140 by 140 dp for any
                // other mode.
                val width = if (mode == EventTicketGroup.DisplayMode.BARCODE_RECTANGLE) {
                    240f
                } else {
                    140f
                }

                val height = if (mode == EventTicketGroup.DisplayMode.BARCODE_RECTANGLE) {
                    72f
                } else {
                    140f
                }
                Box(
                    modifier = Modifier
                        .size(
                            width = width.dp,
                            height = height.dp,
                        )
                        .background(Color.Black),
                )
            } else {
                // key(mode) drops the hosted view and runs the factory again whenever mode
                // changes. update pushes the current barcode and mode into the view after creation
                // and on later recompositions.
                key(mode) {
                    AndroidView(
                        factory = BarcodeView::newInstance,
                        update = { it.update(barcode, mode) },
                    )
                }
            }
        }
    }

    @Composable
    fun MemberInfo(
        model: MembershipCardHeaderUiModel,
    ) {
        // isNotBlank treats a whitespace-only name or ID as absent.
        val hasName = model.memberName.isNotBlank()
        val hasId = model.memberId.isNotBlank()

        // When both fields are blank the function emits nothing, not even the 24 dp top spacer.
        if (!hasName && !hasId) {
            return
        }

        Spacer(modifier = Modifier.height(24.dp))

        SelectionContainer {
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (hasName) {
                    DesignSystemText(
                        modifier = Modifier,
                        text = model.memberName,
                        style = DesignSystemTypography.Style.Text2Strong,
                        color = DesignSystemTypography.Color.Primary,
                    )

                    // The 4 dp gap is added only between a name and an ID, when both are present.
                    if (hasId) {
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                }

                if (hasId) {
                    DesignSystemText(
                        modifier = Modifier,
                        text = stringResource(R.string.sg_membership_id_format, model.memberId),
                        style = DesignSystemTypography.Style.Text4,
                        color = DesignSystemTypography.Color.Secondary,
                    )
                }
            }
        }
    }
}
