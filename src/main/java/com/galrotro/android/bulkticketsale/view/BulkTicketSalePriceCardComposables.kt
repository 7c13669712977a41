/*
 * Draws a card that shows a ticket listing's per-ticket price, its recommended range, its seat
 * feature count and a similar-tickets action, all built from one BulkTicketSaleEventProps value.
 * PriceCard stacks a top half with the price and edit controls over a tinted bottom half with the
 * recommendation rows and the action row, and passes the same props down to each piece. While
 * props report loading, text and rows are drawn under bulkShimmer and values that need data fall
 * back to defaults; otherwise values come from loadedOrNull(). User actions leave the card only
 * through callbacks: the edit-price lambda passed in, and the lambdas carried on the loaded props.
 * The edit-price sheet state is only read, to keep the shown price steady while the sheet is
 * visible.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.bulkticketsale.R
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.view.extensions.pxToDp
import com.galrotro.formatting.number.compose.currencyFormatter

/**
 * Holds the composables as members of one object, so callers reach them as
 * BulkTicketSalePriceCardComposables.PriceCard and so on; the only other member is the background
 * colour.
 */
object BulkTicketSalePriceCardComposables {

    /**
     * Tint behind the bottom half: an opaque colour copied at 50% alpha, so it blends with the
     * card's backgroundPrimary drawn beneath it.
     */
    val CUSTOM_GRAY_BACKGROUND = Color(color = 0xFFF8F7F5).copy(alpha = 0.5f)

    /**
     * The price card: the selected price on top, recommendations and actions below.
     */
    @Composable
    fun PriceCard(
        props: BulkTicketSaleEventProps,
        onBackgroundPositionDetermined: ((y: Float) -> Unit)?,
        onUserTappedEditPrice: () -> Unit,
        editPriceBottomSheetState: ModalBottomSheetState,
    ) {
        // A full-width card inset by the layout margins; its column places the top half directly
        // above the bottom half with no spacing between them.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .paddingLayoutMargins(),
            shape = DesignSystemTheme.shapes.card,
            backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
            elevation = 3.dp,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PriceCardTopHalf(
                    props = props,
                    onUserTappedEditPrice = onUserTappedEditPrice,
                    editPriceBottomSheetState = editPriceBottomSheetState,
                )

                // A modifier is attached only when the caller passes a callback. It reports the
                // bottom half's top edge in root coordinates, in pixels, every time that layout is
                // positioned, so the caller learns where the tinted area begins on screen. A null
                // callback gives a plain Modifier and no reports.
                PriceCardBottomHalf(
                    modifier = onBackgroundPositionDetermined?.let {
                        Modifier.onGloballyPositioned { coordinates ->
                            val y = coordinates.positionInRoot().y
                            onBackgroundPositionDetermined(y)
                        }
                    } ?: Modifier,
                    props = props,
                )
            }
        }
    }

    /**
     * A dashed line drawn along the given orientation.
     */
    @Composable
    fun DashedLine(
        modifier: Modifier,
        orientation: Orientation,
        dashWidth: Dp = 4.dp,
        dashColor: Color = DesignSystemTheme.colors.divider,
    ) {
        // Dash and gap are both dashWidth converted to pixels at the current density. At density
        // 2.0 the default 4.dp gives 8px dashes with 8px gaps, and a phase of 0 starts the line on
        // a dash.
        val density = LocalDensity.current
        val pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(
                with(density) { dashWidth.toPx() },
                with(density) { dashWidth.toPx() }
            ),
            phase = 0f
        )

        // The line starts at the canvas's top-left corner and spans its full height or width, so
        // the modifier must give the canvas a size along that axis. No stroke width is passed, so
        // drawLine's default applies.
        Canvas(modifier = modifier) {
            drawLine(
                color = dashColor,
                start = Offset(0f, 0f),
                end = when (orientation) {
                    Orientation.Vertical -> Offset(0f, size.height)
                    Orientation.Horizontal -> Offset(size.width, 0f)
                },
                pathEffect = pathEffect
            )
        }
    }

    /**
     * Top half: a caption, then a row with the price text and, once loaded, a small circular edit
     * button. Tapping either the price text or the button calls onUserTappedEditPrice.
     */
    @Composable
    private fun PriceCardTopHalf(
        props: BulkTicketSaleEventProps,
        onUserTappedEditPrice: () -> Unit,
        editPriceBottomSheetState: ModalBottomSheetState,
    ) {
        Column(
            modifier = Modifier.paddingLayoutMargins(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Caption above the price; it shimmers while loading, like the price text below it.
            DesignSystemText(
                modifier = Modifier
                    .bulkShimmer(
                        isVisible = props.isLoading
                    ),
                text = stringResource(R.string.bts_price_per_ticket),
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Primary,
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val currencyFormatter = currencyFormatter()

                // selectedPrice is null both when props are not loaded and when they are loaded
                // with no price chosen. Either case shows the no-price string instead of a
                // formatted amount.
                val selectedPrice = props.loadedOrNull()?.selectedPrice
                val newPriceValue = if (selectedPrice != null) {
                    // The amount is formatted with the listing's currency code, and USD is used
                    // when that safe-call chain yields null.
                    stringResource(
                        R.string.bts_price_value,
                        currencyFormatter.value(selectedPrice, props.loadedOrNull()?.currencyCode ?: CurrencyCode.USD)
                    )
                } else {
                    stringResource(R.string.bts_price_no_price)
                }

                // remember has no key, so displayPrice keeps its first value across recompositions
                // and changes only through the effect below. A newly computed newPriceValue is
                // never shown on its own.
                val displayPrice = remember {
                    mutableStateOf(newPriceValue)
                }

                // The effect restarts whenever the formatted price or the sheet's current value
                // changes. Example: the sheet is open and the selected price moves from 50 to 60.
                // The restart sees the sheet visible and keeps 50 on the card. When the sheet
                // settles hidden, the currentValue change restarts the effect, which then writes
                // the 60 text.
                LaunchedEffect(newPriceValue, editPriceBottomSheetState.currentValue) {
                    if (editPriceBottomSheetState.isVisible.not()) {
                        // only update the displayed text if the bottom sheet is not open
                        displayPrice.value = newPriceValue
                    }
                }

                // Large tappable price text. It shows displayPrice rather than newPriceValue, so
                // the card lags behind props while the sheet is open.
                DesignSystemText(
                    modifier = Modifier
                        .clickable(
                            onClick = onUserTappedEditPrice,
                        )
                        .bulkShimmer(
                            isVisible = props.isLoading
                        ),
                    text = displayPrice.value,
                    style = DesignSystemTypography.Style.Heading2,
                    color = DesignSystemTypography.Color.Primary,
                )

                // The edit button appears only in the loaded state. Zero content padding leaves
                // room for the 12dp pencil inside the 28dp circle.
                if (props.isLoaded) {
                    OutlinedButton(
                        onClick = onUserTappedEditPrice,
                        modifier = Modifier.size(28.dp),
                        shape = CircleShape,
                        border = BorderStroke(
                            width = 1.dp,
                            color = DesignSystemTheme.colors.borderPrimary,
                        ),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        SgIcon(
                            modifier = Modifier.size(12.dp),
                            res = R.drawable.ic_pencil,
                            tint = DesignSystemTheme.colors.iconPrimary,
                        )
                    }
                }
            }
        }
    }

    /**
     * Bottom half: an optional details block, then the dashed divider and action row. The caller's
     * modifier is chained after the background and fillMaxWidth, so a positioning callback in it
     * measures this whole tinted box.
     */
    @Composable
    private fun PriceCardBottomHalf(
        modifier: Modifier = Modifier,
        props: BulkTicketSaleEventProps,
    ) {
        Box(
            modifier = Modifier
                .background(CUSTOM_GRAY_BACKGROUND, RectangleShape)
                .fillMaxWidth()
                .then(modifier),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both bounds come from the loaded props. The recommendation row is shown for real
                // data only when both are present.
                val maxRecPrice = props.loadedOrNull()?.maxRecommendedPrice
                val minRecPrice = props.loadedOrNull()?.minRecommendedPrice

                // Details show while loading, or when both recommended bounds exist, or when the
                // seat feature count is above zero. Example: loaded with min 40, max null and
                // count 2 gives true, and only the seat features row appears. Loaded with both
                // bounds null and count 0 gives false, which leaves just the divider and buttons.
                val showPriceDetailsSection = props.isLoading || (maxRecPrice != null && minRecPrice != null) || (
                    props.loadedOrNull()?.seatFeatureCount ?: 0
                    ) > 0

                if (showPriceDetailsSection) {
                    // animateContentSize animates height changes as rows appear or disappear, such
                    // as when loading ends and a row is dropped.
                    Column(
                        modifier = Modifier
                            .paddingLayoutMargins()
                            .animateContentSize(),
                        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingSmall),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // While loading, any missing bound is replaced by 0 so the row can still
                        // be laid out under the shimmer.
                        if (props.isLoading || (maxRecPrice != null && minRecPrice != null)) {
                            PriceRecommendationRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .bulkShimmer(
                                        isVisible = props.isLoading
                                    ),
                                minRecommendedPrice = minRecPrice ?: 0,
                                maxRecommendedPrice = maxRecPrice ?: 0,
                                currencyCode = props.loadedOrNull()?.currencyCode ?: CurrencyCode.USD,
                            )
                        }

                        // The count check reads the loaded props, and let then hands
                        // SeatFeaturesRow the Loaded value its parameter requires.
                        if ((props.loadedOrNull()?.seatFeatureCount ?: 0) > 0) {
                            props.loadedOrNull()?.let {
                                SeatFeaturesRow(props = it)
                            }
                        }
                    }
                }

                PriceCardButtons(
                    props = props,
                )
            }
        }
    }

    /**
     * One row: a sparkle icon, plural text for the seat feature count, and an info button that
     * calls the loaded props' onUserTappedSeatFeatureInfo.
     */
    @Composable
    fun SeatFeaturesRow(props: BulkTicketSaleEventProps.Loaded) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_sparkle),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )

            // weight with fill = false lets the text take at most the width left over without
            // stretching, so long text wraps instead of pushing the info button off the row. The
            // count is passed twice: once to pick the plural form and once as the format argument.
            DesignSystemText(
                modifier = Modifier
                    .weight(1f, fill = false),
                text = pluralStringResource(
                    R.plurals.bts_seat_features,
                    props.seatFeatureCount,
                    props.seatFeatureCount
                ),
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Secondary,
            )

            // A 20dp button around an icon padded by 3dp. This icon carries a content description,
            // while both decorative images in these rows pass null.
            IconButton(
                onClick = props.onUserTappedSeatFeatureInfo,
                modifier = Modifier.size(20.dp)
            ) {
                SgIcon(
                    modifier = Modifier.padding(3.dp),
                    res = R.drawable.ic_info_circle,
                    contentDescription = "More information",
                    tint = DesignSystemTheme.colors.iconSecondary,
                )
            }
        }
    }

    /**
     * Shows the recommended range through the suggestion string, with both bounds formatted in the
     * given currency. The caller's modifier is chained after fillMaxWidth, so the caller's shimmer
     * applies to the whole row.
     */
    @Composable
    fun PriceRecommendationRow(
        modifier: Modifier = Modifier,
        minRecommendedPrice: Int,
        maxRecommendedPrice: Int,
        currencyCode: CurrencyCode,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    modifier
                ),
            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_arrow_trending_up),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )

            // One formatter handles both bounds. For example, min 40 and max 65 become the first
            // and second arguments of bts_price_suggestion, in that order.
            val currencyFormatter = currencyFormatter()
            DesignSystemText(
                text = stringResource(
                    R.string.bts_price_suggestion,
                    currencyFormatter.value(minRecommendedPrice, currencyCode),
                    currencyFormatter.value(maxRecommendedPrice, currencyCode)
                ),
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Secondary,
            )
        }
    }

    /**
     * Emits the dashed divider and then the action row straight into the caller's column, so they
     * stack there with no wrapper of their own.
     */
    @Composable
    fun PriceCardButtons(
        props: BulkTicketSaleEventProps,
    ) {
        // The context is captured here because the positioning lambda below runs outside
        // composition and needs it for pxToDp.
        val currentContext = LocalContext.current

        // store the button's height
        var buttonHeight by remember { mutableStateOf(0.dp) }

        DashedLine(
            modifier = Modifier.fillMaxWidth(),
            orientation = Orientation.Horizontal,
        )

        // Each time the row is positioned, its pixel height is converted with pxToDp, truncated to
        // a whole number and stored in buttonHeight. For example, a converted 52.7 becomes 52.dp.
        Row(
            modifier = Modifier
                .onGloballyPositioned { layoutCoordinates ->
                    buttonHeight = layoutCoordinates
                        .size
                        .height
                        .pxToDp(currentContext)
                        .toInt()
                        .toFloat()
                        .dp
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Remembered so the same interaction source, and the press state it tracks, survives
            // recomposition.
            val interactionSource = remember { MutableInteractionSource() }

            // The whole weighted cell is the click target, with the current indication and a
            // button role. It is disabled unless props are loaded, and the click still goes
            // through loadedOrNull, so it does nothing when there are no loaded props or the
            // callback is null.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = LocalIndication.current,
                        enabled = props.isLoaded,
                        role = Role.Button,
                        onClick = {
                            props.loadedOrNull()?.onUserTappedSimilarTickets?.invoke()
                        }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The inner box pads the label by the horizontal content margin and the
                // large-button vertical margin, and this padding sets the row's height.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
                            vertical = DesignSystemTheme.dimensions.buttonLargeVerticalContentMargin
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The label is centred across the full cell width and shimmers while loading,
                    // in step with the rest of the card.
                    DesignSystemText(
                        modifier = Modifier
                            .bulkShimmer(
                                isVisible = props.isLoading
                            )
                            .fillMaxWidth(),
                        text = stringResource(R.string.bts_similar_tickets),
                        style = DesignSystemTypography.Style.Text2Strong,
                        color = DesignSystemTypography.Color.Primary,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
