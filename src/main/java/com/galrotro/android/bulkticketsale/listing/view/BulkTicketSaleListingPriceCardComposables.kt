/*
 * Draws the price card for the bulk ticket sale listing screen in Jetpack Compose, driven by one
 * BulkTicketSaleEventProps value. PriceCard stacks a top half (title, selected price, edit button)
 * over a gray bottom half (price recommendations, seat features, two action buttons) and can
 * report the bottom half's vertical position in the root. Each part checks isLoading, isLoaded and
 * loadedOrNull(). While loading it applies the bulkShimmerPrimary modifier and fills in default
 * values. Taps go out through the callbacks held in the Loaded props or passed as parameters. A
 * separate top-level LoadedContent composable and two previews follow, and they use shared-element
 * and enter/exit animation scopes.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.Absolute.spacedBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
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
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.view.extensions.pxToDp
import com.galrotro.formatting.number.compose.currencyFormatter
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Groups the price card composables in one internal object, so callers reach them as members, for
 * example BulkTicketSaleListingPriceCardComposables.PriceCard. Only the two halves of the card are
 * private; the other composables can be used on their own.
 */
@Suppress("ComposableLambdaParameterNaming")
internal object BulkTicketSaleListingPriceCardComposables {
    // Half-transparent gray used behind the bottom half of the price card
    internal val CUSTOM_GRAY_BACKGROUND = Color(0xFFF8F7F5).copy(0.5f)

    /**
     * Contains the price recommendations, the seat features and the
     * price card buttons on a gray background
     */
    @Composable
    private fun PriceCardBottomHalf(
        modifier: Modifier = Modifier,
        props: BulkTicketSaleEventProps,
    ) {
        // The background and fillMaxWidth come before the caller's modifier, so a position
        // modifier passed in by PriceCard measures this full-width gray box.
        Box(
            modifier = Modifier
                .background(
                    color = CUSTOM_GRAY_BACKGROUND,
                    shape = RectangleShape
                )
                .fillMaxWidth()
                .then(modifier),
            contentAlignment = Alignment.TopStart,
        ) {
            // Holds a value only when props is in the loaded state. Every loaded-only value below
            // falls back through ?: so the same layout can render while loading.
            val loaded = props.loadedOrNull()

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val minRecommendedPrice = loaded?.minRecommendedPrice
                val maxRecommendedPrice = loaded?.maxRecommendedPrice

                // The price recommendations and the seat features row are only shown while
                // loading (as shimmer placeholders) or when a price recommendation is present
                // and the seat feature count is greater than zero
                val showPriceRecommendationsAndSeatFeaturesOrShimmer =
                    props.isLoading || (
                        (minRecommendedPrice != null || maxRecommendedPrice != null) &&
                            (
                                (loaded?.seatFeatureCount ?: 0) > 0
                                )
                        )

                // Example: loaded with min 40, max null and seatFeatureCount 2 enters this block,
                // but the recommendation row below stays hidden because it needs both prices.
                // Loaded with both prices and a count of 0 skips the whole block.
                if (showPriceRecommendationsAndSeatFeaturesOrShimmer) {
                    Column(
                        modifier = Modifier.paddingLayoutMargins(),
                        verticalArrangement = spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingSmall),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // This check is stricter than the outer one: both prices must be non-null,
                        // unless the card is still loading.
                        AnimatedVisibility(
                            visible = props.isLoading || (
                                minRecommendedPrice != null &&
                                    maxRecommendedPrice != null
                                )
                        ) {
                            // While loading, the row gets 0 for both prices and USD, so there is
                            // formatted text under the shimmer modifier for it to cover.
                            PriceRecommendationRow(
                                modifier = if (props.isLoading) {
                                    Modifier.bulkShimmerPrimary()
                                } else {
                                    Modifier
                                },
                                minRecommendedPrice = minRecommendedPrice ?: 0,
                                maxRecommendedPrice = maxRecommendedPrice ?: 0,
                                currencyCode = loaded?.currencyCode ?: CurrencyCode.USD
                            )
                        }

                        // Visible only when the loaded seatFeatureCount is above zero; a null
                        // Loaded counts as 0, so the row is hidden while loading.
                        AnimatedVisibility(
                            visible = (props.loadedOrNull()?.seatFeatureCount ?: 0) > 0
                        ) {
                            // unwrap the prop to make sure we have access to the Loaded result
                            props.loadedOrNull()?.let {
                                SeatFeaturesRow(
                                    props = it,
                                )
                            }
                        }
                    }
                }

                // The buttons sit outside the conditional block, so the bottom half always shows
                // at least the divider and the two buttons.
                PriceCardButtons(
                    props = props
                )
            }
        }
    }

    /**
     * The top half of the price card shows a title, the selected price and an edit button
     */
    @Composable
    private fun PriceCardTopHalf(
        props: BulkTicketSaleEventProps,
        onUserTappedEditPrice: () -> Unit,
    ) {
        // Title and price take the shimmer modifier while loading, so the top half keeps its size
        // during loading instead of collapsing.
        Column(
            modifier = Modifier.paddingLayoutMargins(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                modifier = if (props.isLoading) Modifier.bulkShimmerPrimary() else Modifier,
                text = stringResource(id = R.string.bulk_ticket_sale_price_box_title),
                style = Style.Text2Strong,
                color = DesignSystemTypography.Color.Primary,
            )

            Row(
                horizontalArrangement = spacedBy(
                    DesignSystemTheme.dimensions.contentHorizontalSpacing
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // currencyFormatter() is read through a delegate, giving a function that takes an
                // amount and a CurrencyCode and returns the formatted text. That text is then put
                // into the price string resource.
                val formatCurrency by currencyFormatter()
                // A null selectedPrice (no price chosen yet, or props not loaded) switches to the
                // "no price selected" string instead of a formatted amount.
                val price = props.loadedOrNull()?.selectedPrice
                val formattedPrice = if (price != null) {
                    stringResource(
                        id = R.string.bulk_ticket_sale_price_box_price,
                        formatCurrency(
                            price,
                            props.loadedOrNull()?.currencyCode ?: CurrencyCode.USD
                        ),
                    )
                } else {
                    stringResource(id = R.string.bulk_ticket_sale_price_box_no_price_selected)
                }
                DesignSystemText(
                    modifier = if (props.isLoading) Modifier.bulkShimmerPrimary() else Modifier,
                    text = formattedPrice,
                    style = Style.Text1Strong,
                    color = DesignSystemTypography.Color.Primary,
                )

                // Hide the edit button when loading
                if (props.isLoaded) {
                    // The edit button is a 28dp circle with no content padding, so the 16dp icon
                    // sits centred. Its click goes straight to the caller's onUserTappedEditPrice.
                    OutlinedButton(
                        onClick = onUserTappedEditPrice,
                        modifier = Modifier.size(28.dp),
                        shape = CircleShape,
                        border = BorderStroke(1.dp, DesignSystemTheme.colors.borderPrimary),
                        contentPadding = PaddingValues(0.dp),
                        content = {
                            Icon(
                                modifier = Modifier.size(16.dp),
                                imageVector = Icons.Default.Edit,
                                contentDescription = null
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Draws one dashed line along the left edge (vertical) or top edge (horizontal) of whatever
     * size the modifier gives the Canvas. If that size is zero along the chosen axis, the line has
     * zero length.
     */
    @Composable
    fun DashedLine(
        modifier: Modifier,
        orientation: Orientation,
        dashWidth: Dp = 4.dp,
        dashColor: Color = DesignSystemTheme.colors.divider
    ) {
        val density = LocalDensity.current

        // Dash and gap both use dashWidth. Example: 4.dp at a density of 2 gives an 8px dash
        // followed by an 8px gap along the line.
        val dashPathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(
                with(density) { dashWidth.toPx() },
                with(density) { dashWidth.toPx() }
            )
        )

        Canvas(
            modifier = modifier
        ) {
            val start = Offset(0f, 0f)
            // The line always starts at the origin and runs the full height or width of the
            // Canvas. The other coordinate stays 0, so the line sits on the edge rather than in
            // the middle.
            val end = when (orientation) {
                Orientation.Vertical -> Offset(x = 0f, y = size.height)
                Orientation.Horizontal -> Offset(x = size.width, y = 0f)
            }

            drawLine(
                color = dashColor,
                start = start,
                end = end,
                pathEffect = dashPathEffect,
            )
        }
    }

    /**
     * Puts both halves in one elevated card. onUserTappedEditPrice is always forwarded to the top
     * half. onBackgroundPositionDetermined is optional, and when present it receives the bottom
     * half's top y in root pixels.
     */
    @Composable
    fun PriceCard(
        props: BulkTicketSaleEventProps,
        onBackgroundPositionDetermined: ((top: Float) -> Unit)?,
        onUserTappedEditPrice: (() -> Unit),
    ) {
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
                horizontalAlignment = Alignment.Start,
            ) {
                PriceCardTopHalf(
                    props = props,
                    onUserTappedEditPrice = onUserTappedEditPrice,
                )

                // With a null callback the bottom half gets a plain Modifier and no position is
                // reported. Otherwise the y of positionInRoot is sent after each layout pass that
                // positions the bottom half.
                PriceCardBottomHalf(
                    modifier = onBackgroundPositionDetermined?.let {
                        // The lambda is remembered with the callback as key, so recompositions
                        // reuse the same listener. A new one is made only when a different
                        // callback is passed.
                        Modifier.onGloballyPositioned(
                            remember(onBackgroundPositionDetermined) {
                                { layoutCoordinates: LayoutCoordinates ->
                                    onBackgroundPositionDetermined.invoke(
                                        layoutCoordinates.positionInRoot().y
                                    )
                                }
                            }
                        )
                    } ?: Modifier,
                    props = props
                )
            }
        }
    }

    /**
     * Emits a horizontal dashed divider and a row of two equal-weight buttons as siblings with no
     * container of their own. They are stacked only because the caller places them inside a
     * Column.
     */
    @Composable
    fun PriceCardButtons(props: BulkTicketSaleEventProps) {
        // The vertical divider takes its height from the measured height of the button row
        val context = LocalContext.current
        // Starts at 0.dp, so the first frame draws no vertical divider. onGloballyPositioned then
        // stores the row height, and the state change recomposes the divider at full height.
        val rowSubviewsHeight = remember { mutableStateOf(0.dp) }

        DashedLine(
            modifier = Modifier.fillMaxWidth(),
            orientation = Orientation.Horizontal,
        )

        Row(
            modifier = Modifier.onGloballyPositioned {
                // Converts the row's measured pixel height to dp with pxToDp and the current
                // context, then keeps it as the divider height.
                rowSubviewsHeight.value = it.size.height.pxToDp(context).toInt().dp
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each button takes weight 1f, so the two share the row width equally. Clicks are
            // enabled only when props.isLoaded is true, and the safe call makes a missing Loaded
            // or a null callback do nothing.
            Box(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = LocalIndication.current,
                        enabled = props.isLoaded,
                        role = Role.Button,
                        onClick = { props.loadedOrNull()?.onUserTappedSimilarTickets?.invoke() },
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
                            vertical = DesignSystemTheme.dimensions.buttonLargeVerticalContentMargin,
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    DesignSystemText(
                        modifier = (
                            if (props.isLoading) {
                                Modifier
                                    .fillMaxWidth()
                                    .bulkShimmerPrimary()
                            } else {
                                Modifier.fillMaxWidth()
                            }
                            ),
                        text = stringResource(id = R.string.bulk_ticket_sale_price_box_similar_tickets_button),
                        style = Style.Text2Strong,
                        color = DesignSystemTypography.Color.Primary,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            // Its height comes from the measured row height held in rowSubviewsHeight, so the
            // divider spans both buttons even when their text wraps to different heights.
            DashedLine(
                modifier = Modifier.height(height = rowSubviewsHeight.value),
                orientation = Orientation.Vertical,
            )

            // This is the second button. It has its own remembered interaction source, so pressing
            // one button does not show the press effect on the other.
            Box(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = LocalIndication.current,
                        enabled = props.isLoaded,
                        role = Role.Button,
                        onClick = { props.loadedOrNull()?.onUserTappedPreviewListing?.invoke() }
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = DesignSystemTheme.dimensions.buttonLargeHorizontalContentMargin,
                            vertical = DesignSystemTheme.dimensions.buttonLargeVerticalContentMargin,
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    DesignSystemText(
                        modifier = (
                            if (props.isLoading) {
                                Modifier
                                    .fillMaxWidth()
                                    .bulkShimmerPrimary()
                            } else {
                                Modifier.fillMaxWidth()
                            }
                            ),
                        text = stringResource(id = R.string.bulk_ticket_sale_price_box_preview_listing_button),
                        style = Style.Text2Strong,
                        color = DesignSystemTypography.Color.Primary,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

    /**
     * Shows a lightbulb icon and the recommended price range. Both bounds go through the same
     * currency formatter and currency code, then fill the two arguments of one string resource.
     */
    @Composable
    fun PriceRecommendationRow(
        modifier: Modifier = Modifier,
        minRecommendedPrice: Int,
        maxRecommendedPrice: Int,
        currencyCode: CurrencyCode,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = spacedBy(
                DesignSystemTheme.dimensions.contentHorizontalSpacing
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_lightbulb),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )

            val formatCurrency by currencyFormatter()

            DesignSystemText(
                text = stringResource(
                    R.string.bulk_ticket_sale_price_box_price_recommendations,
                    formatCurrency(
                        minRecommendedPrice,
                        currencyCode
                    ),
                    formatCurrency(
                        maxRecommendedPrice,
                        currencyCode
                    ),
                ),
                style = Style.Text3,
                color = DesignSystemTypography.Color.Secondary,
            )
        }
    }

    /**
     * Takes the Loaded props directly, so callers must unwrap them first, as PriceCardBottomHalf
     * does with loadedOrNull().
     */
    @Suppress("ComposableLambdaParameterPosition")
    @Composable
    fun SeatFeaturesRow(
        props: BulkTicketSaleEventProps.Loaded
    ) {
        Row(
            horizontalArrangement = spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.seat_features_row_icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )

            // weight 1f with fill = false lets the text take at most the space left after the two
            // 20dp icons. Longer text wraps instead of pushing the help button out of the row.
            DesignSystemText(
                modifier = Modifier.weight(weight = 1f, fill = false),
                text = pluralStringResource(
                    id = R.plurals.button_actions_plural,
                    count = props.seatFeatureCount,
                    props.seatFeatureCount
                ),
                style = Style.Text3,
                color = DesignSystemTypography.Color.Secondary,
            )

            // The help button passes its click straight to onUserTappedSeatFeatureInfo from the
            // Loaded props.
            IconButton(
                modifier = Modifier.size(20.dp),
                onClick = props.onUserTappedSeatFeatureInfo,
                content = {
                    Icon(
                        modifier = Modifier.size(20.dp),
                        imageVector = Icons.Outlined.HelpOutline,
                        contentDescription = null,
                    )
                }
            )
        }
    }
}

/**
 * Draws one spread-table row for a listing quantity and price, with enter/exit fades and a
 * shared-bounds transition on the price. It reads LocalSharedElementScope and
 * LocalAnimatedVisibilityScope, so it only works where both composition locals are provided.
 */
@Composable
private fun LoadedContent(
    modifier: Modifier = Modifier,
    quantity: Int,
    price: FixedRemainingFormattedPrice,
    payoutPriceMultiple: Double?,
    payoutPriceError: Boolean,
) {
    val sharedElementScope = LocalSharedElementScope.current
    val boundsTransform = sharedElementScope.currentBoundsTransform

    // Duration in milliseconds for the size animation on the price text when its content changes
    // width.
    val splashRowValueAnimationDuration = 200

    with(sharedElementScope) {
        // Nesting both scopes makes sharedBounds, rememberSharedContentState and animateEnterExit
        // available below. this@with refers to this inner animated visibility scope.
        with(LocalAnimatedVisibilityScope.current) {
            SpreadTableRow(
                modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                legend = {
                    SpreadTableLegendRowLabelText(
                        modifier = Modifier.animateEnterExit(
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ),
                        text = pluralStringResource(id = R.plurals.bulk_price_card_splash_row_listing_count_label, count = quantity, quantity),
                    )

                    SpreadTableLegendRowSubLabelText(
                        modifier = Modifier
                            .padding(top = 3.dp, end = 16.dp)
                            .animateEnterExit(
                                enter = fadeIn(),
                                exit = fadeOut(),
                            ),
                        text = pluralStringResource(id = R.plurals.bulk_price_card_splash_row_listing_count_sub_label, count = quantity, quantity),
                    )
                },
                value = {
                    PriceLabelText(
                        modifier = Modifier
                            .sharedBounds(
                                sharedContentState = rememberSharedContentState(key = R.id.bulk_listing_screen_card_price_splash_row_text),
                                animatedVisibilityScope = this@with,
                                boundsTransform = boundsTransform,
                            )
                            .wrapContentWidth(align = Alignment.End)
                            .animateContentSize(
                                animationSpec = tween(
                                    durationMillis = splashRowValueAnimationDuration,
                                    easing = EaseIn,
                                ),
                            ),
                        price = price,
                    )
                },
                helper = {
                    if (!payoutPriceError) {
                        Row(
                            modifier = Modifier.animateEnterExit(
                                enter = fadeIn(),
                                exit = fadeOut(),
                            ),
                        ) {
                            HelperRowText(
                                text = stringResource(id = R.string.bulk_price_card_splash_row_title_helper_sg_payments, payoutPriceMultiple ?: 0.0),
                            )
                            // A 4dp gap separates the helper text from the 12dp info icon, and the
                            // icon is centred vertically against the text.
                            Spacer(modifier = Modifier.width(4.dp))
                            Icon(
                                modifier = Modifier
                                    .align(alignment = Alignment.CenterVertically)
                                    .size(12.dp),
                                tint = SGColors.GrayAndNoon.N500.color,
                                imageVector = SGIcons.InfoCircleDomain.Filled.SmallLight,
                                contentDescription = null,
                            )
                        }
                    }
                },
            )
        }
    }
}

/**
 * Sample data: a quantity of 4 selects the plural form for 4, and payoutPriceError false with a
 * multiple of 2.0 shows the helper row and icon.
 */
@Preview
@Composable
private fun PreviewPriceCard() {
    SgPreview {
        LoadedContent(
            quantity = 4,
            price = FixedRemainingFormattedPrice(priceFixedRemaining = FixedRemainingPrice(EventPrice(53.00, "$53"), "$13 left")),
            payoutPriceMultiple = 2.0,
            payoutPriceError = false,
        )
    }
}

/**
 * Renders LoadingContent inside the SgPreview wrapper so the loading state can be checked in the
 * preview pane.
 */
@Preview
@Composable
private fun PreviewPriceCardLoading() {
    SgPreview {
        LoadingContent()
    }
}
