package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galrotro.android.bulkticketsale.R
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
private fun LoadedContent(
    modifier: Modifier = Modifier,
    quantity: Int,
    price: FixedRemainingFormattedPrice,
    payoutPriceMultiple: Double?,
    payoutPriceError: Boolean,
) {
    val sharedElementScope = LocalSharedElementScope.current
    // The price uses the scope's current bounds transform, so its shared-bounds motion follows
    // whatever the scope supplies.
    val boundsTransform = sharedElementScope.currentBoundsTransform

    // This duration applies only to animateContentSize on the price, so width changes from new
    // price text ease in over 200 ms.
    val splashRowValueAnimationDuration = 200

    // sharedBounds and animateEnterExit are extensions on these scopes, so both must be receivers
    // here.
    with(sharedElementScope) {
        // The this@with passed to sharedBounds below resolves to this innermost receiver, the
        // AnimatedVisibilityScope. Swapping the two with blocks would hand it the wrong scope.
        with(LocalAnimatedVisibilityScope.current) {
            // Each plural lookup passes quantity twice: once to choose the plural form and once to
            // fill the placeholder. The price only morphs to an element that uses the same shared
            // content key.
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
                        // When payoutPriceError is true the whole helper row is left out rather
                        // than showing a fallback.
                        Row(
                            modifier = Modifier.animateEnterExit(
                                enter = fadeIn(),
                                exit = fadeOut(),
                            ),
                        ) {
                            // A null payoutPriceMultiple is formatted as 0.0. In the preview, 2.0
                            // fills the placeholder.
                            HelperRowText(
                                text = stringResource(id = R.string.bulk_price_card_splash_row_title_helper_sg_payments, payoutPriceMultiple ?: 0.0),
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            // contentDescription is null, so accessibility services treat the icon
                            // as decorative and the helper text carries the meaning.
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

@Preview
@Composable
private fun PreviewPriceCard() {
    SgPreview {
        // payoutPriceError is false so the helper row with the 2.0 multiple renders.
        LoadedContent(
            quantity = 4,
            price = FixedRemainingFormattedPrice(priceFixedRemaining = FixedRemainingPrice(EventPrice(53.00, "$53"), "$13 left")),
            payoutPriceMultiple = 2.0,
            payoutPriceError = false,
        )
    }
}

@Preview
@Composable
private fun PreviewPriceCardLoading() {
    SgPreview {
        LoadingContent()
    }
}
