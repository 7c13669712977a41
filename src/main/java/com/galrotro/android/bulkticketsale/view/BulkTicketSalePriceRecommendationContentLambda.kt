/*
 * Renders the recommended price range for the event at a given index inside animated content. The
 * screen props are first mapped to an AsyncProps of that event's recommendedPrice, then to a
 * PriceRecommendation. The min and max bounds are read only from the WithRecommendation case. The
 * text is composed in every case, with both bounds formatted through getter and 0 standing in for
 * a missing bound, and placeConditionally uses hasRecommendation to decide whether it is placed.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.android.compose.extensions.placeConditionally
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText_8zvpuuA
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.presentation.props.AsyncProps

class PriceRecommendationContentLambda(
    private val props: AsyncProps<*>,
    private val getter: (Any?, Any?) -> String?,
    private val currency: CurrencyCode,
) : Function4<AnimatedContentScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, index: Int, composer: Composer, changed: Int) {
        val gapComposer = composer as GapComposer
        // Mark the index parameter as changed or unchanged when the caller left it undecided
        var dirty = changed
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (gapComposer.changed(index)) 32 else 16
        }
        if (gapComposer.shouldExecute(dirty and 1, (dirty and 0x91) != 144)) {
            if (isTraceInProgress()) {
                traceEventStart("com.galrotro.android.bulkticketsale.view.BulkTicketSaleEventSheetBodyComposables.PriceRecommendation.<anonymous>.<anonymous> (BulkTicketSaleEventSheetBodyComposables.kt:782)")
            }

            // For Success, index must lie within eventsProps, since plain indexing throws
            // IndexOutOfBoundsException; Failure keeps its error, Loading stays Loading, and any
            // other props value throws NoWhenBranchMatchedException.
            val recommendation: AsyncProps<*> = when (props) {
                is AsyncProps.Success<*> -> AsyncProps.Success(
                    (props.data as BulkTicketSaleEventScreenProps.AsyncData)
                        .eventsProps[index]
                        .recommendedPrice,
                )
                is AsyncProps.Failure<*> -> AsyncProps.Failure(props.error)
                else -> if (props == AsyncProps.Loading) AsyncProps.Loading else throw NoWhenBranchMatchedException()
            }

            val priceRecommendation = when {
                recommendation == AsyncProps.Loading -> BulkTicketSaleModel.EventPricing.PriceRecommendation.Loading
                recommendation is AsyncProps.Success<*> ->
                    recommendation.data as BulkTicketSaleModel.EventPricing.PriceRecommendation
                // A Failure is not displayed: it throws IllegalStateException with this message
                // during composition.
                recommendation is AsyncProps.Failure<*> -> error("AsyncGuaranteedProps broke its guarantee")
                else -> throw NoWhenBranchMatchedException()
            }

            // Loading, or a recommendation of any other kind, gives null bounds, so
            // hasRecommendation is false.
            val withRecommendation =
                priceRecommendation as? BulkTicketSaleModel.EventPricing.PriceRecommendation.WithRecommendation
            val minRecommendedPrice = withRecommendation?.minRecommendedPrice
            val maxRecommendedPrice = withRecommendation?.maxRecommendedPrice

            val hasRecommendation =
                minRecommendedPrice != null && maxRecommendedPrice != null

            // With min 10 and max 20, both formatted values fill the range string; with Loading,
            // both slots get getter(0, currency) and placeConditionally(false) receives the text.
            DesignSystemText_8zvpuuA(
                Modifier.placeConditionally(hasRecommendation),
                stringResource(
                    R.string.bulk_price_recommendation_range_2,
                    arrayOf(
                        getter(minRecommendedPrice ?: 0, currency),
                        getter(maxRecommendedPrice ?: 0, currency),
                    ),
                    gapComposer,
                ),
                DesignSystemTypography.Style.Text2,
                DesignSystemTypography.Color.Primary,
                null,
                0,
                false,
                0,
                0,
                0L,
                null,
                null,
                gapComposer,
                3456,
                0,
                4080,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            gapComposer.skipToGroupEnd()
        }
    }
}
