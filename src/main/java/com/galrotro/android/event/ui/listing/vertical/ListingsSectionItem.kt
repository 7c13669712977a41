/*
 * Serves one payload in two ways: as a composable lazy-list item and as a layout measure step. The
 * composable path draws a listings column with the resale disclosure and promotion for
 * AllListings, or a compact verified trust signal for VerifiedByGalroTroTrustSignalProps, and
 * nothing for any other payload type. The measure path casts the payload to PerformerToolbarState,
 * which the secondary constructor stores, and sizes the child from the toolbar's collapse values
 * minus offset.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.event.ui.ResaleDisclosureComposables
import com.galrotro.android.event.ui.listing.Model
import com.galrotro.android.trustsignals.view.TrustSignalsComposables
import com.galrotro.performer.view.fragment.view.PerformerToolbarState

import kotlin.ranges.coerceIn

public class ListingsSectionItem(
    private val offset: Float,
    private val payload: Any
) {
    /**
     * Stores the toolbar state as payload so the measuring invoke can cast it back; calling the
     * composable invoke on such an instance draws nothing, since no branch matches.
     */
    public constructor(state: PerformerToolbarState, offset: Float) : this(offset, payload = state)

    @Composable
    public operator fun invoke(scope: LazyItemScope) {
        when (payload) {
            is EventListingsList.Props.Listings.AllListings -> {
                val data = payload
                Column(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .disableWhenMinimized(offset),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    val resaleDisclosure = data.resaleDisclosure
                    val promotionViewModel = data.eventPromotionViewModel
                    // The disclosure is drawn only for the Some case; with any other disclosure
                    // value and no promotion, the padded column is left empty.
                    if (resaleDisclosure is Model.Listings.ResaleDisclosure.Some) {
                        ResaleDisclosureComposables.ResaleDisclosure(
                            modifier = Modifier
                                .padding(
                                    horizontal = 20.dp,
                                    vertical = 8.dp
                                ),
                            resaleDisclosure = resaleDisclosure
                        )
                    }

                    if (promotionViewModel != null) {
                        EventListingsList.Promotion(
                            modifier = Modifier
                                .testTag("test_tag_listings_promotion"),
                            imageUrl = promotionViewModel.imageUrl,
                            promotionTitle = promotionViewModel.title,
                            onClick = promotionViewModel.onClick
                        )
                    }
                }
            }

            is EventListingsList.VerifiedByGalroTroTrustSignalProps -> {
                // The click is wrapped in a lambda, so props.onClick is read from the payload only
                // when the trust signal is tapped.
                val props = payload
                TrustSignalsComposables.VerifiedByGalroTro(
                    Modifier
                        .padding(
                            horizontal = 20.dp,
                            vertical = DesignSystemTheme.dimensions.contentVerticalMargin
                        )
                        .disableWhenMinimized(offset),
                    TrustSignalsComposables.VerifiedBySgViewConfig.Compact(onClick = {
                        props.onClick()
                    })
                )
            }
        }
    }

    // Measures the toolbar content at the height left once the toolbar has collapsed.
    public operator fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val state = payload as PerformerToolbarState
        // The measured height uses the fully collapsed amount. With totalHeight 300,
        // maxCollapsedAmount 200 and offset 40, max is 60, so a maxHeight of 500 gives 440. A
        // negative max is clamped to 0, so the child never exceeds maxHeight.
        val max = state.totalHeight - state.maxCollapsedAmount - offset
        val maxCollapsedOffset = if (max < 0f) 0f else max
        val maxHeight = constraints.maxHeight
        val measuredHeight = (maxHeight - maxCollapsedOffset).toInt().coerceIn(0, maxHeight)
        // Setting min and max to the same value forces the child to exactly measuredHeight.
        val placeable = measurable.measure(
            constraints.copy(minHeight = measuredHeight, maxHeight = measuredHeight)
        )

        // The reported layout height instead follows the current collapsedAmount. With totalHeight
        // 300, collapsedAmount 100 and offset 40, scrollHeight is 160, and a maxHeight of 500
        // gives 340, so the 440 child is taller than its slot while partly collapsed.
        var scrollHeight = state.totalHeight - state.collapsedAmount - offset
        if (scrollHeight < 0f) {
            scrollHeight = 0f
        }
        val layoutHeight = (maxHeight - scrollHeight).toInt().coerceIn(0, maxHeight)
        return scope.layout(placeable.width, layoutHeight) {
            // The child is placed at the top start, mirrored in RTL by placeRelative, so any part
            // taller than layoutHeight extends below the reported bounds.
            placeable.placeRelative(0, 0)
        }
    }

}
